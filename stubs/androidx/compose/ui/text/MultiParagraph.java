// Stand-in for Jetpack Compose (androidx.compose.ui.text.MultiParagraph): only the members the bundled fragments call.
package androidx.compose.ui.text;

public class MultiParagraph {
    public static Object b(Object... p) { return standin.FragmentCalls.note("MultiParagraph.b", p); }
}
