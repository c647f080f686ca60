// Stand-in for Jetpack Compose (androidx.compose.ui.text.font.FontFamilyResolverImpl): only the members the bundled fragments call.
package androidx.compose.ui.text.font;

public class FontFamilyResolverImpl {
    public static Object c(Object... p) { return standin.FragmentCalls.note("FontFamilyResolverImpl.c", p); }
}
