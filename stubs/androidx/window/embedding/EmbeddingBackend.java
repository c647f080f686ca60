// Stand-in for AndroidX WindowManager (androidx.window.embedding.EmbeddingBackend): only the members the bundled fragments call.
package androidx.window.embedding;

public class EmbeddingBackend {
    public static final EmbeddingBackend.Companion Companion = new EmbeddingBackend.Companion();
    public static class Companion {
        public static Object b(androidx.window.embedding.EmbeddingBackend p0) { return standin.FragmentCalls.note("EmbeddingBackend.Companion.b", p0); }
        public static Object a(androidx.window.embedding.EmbeddingBackend p0) { return standin.FragmentCalls.note("EmbeddingBackend.Companion.a", p0); }
    }
}
