// Stand-in for Jetpack Compose (androidx.compose.ui.text.font.TypefaceRequestCache): only the members the bundled fragments call.
package androidx.compose.ui.text.font;

public class TypefaceRequestCache {
    public static Object a(Object... p) { return standin.FragmentCalls.note("TypefaceRequestCache.a", p); }
}
