// Stand-in for Jetpack Compose (androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt): only the members the bundled fragments call.
package androidx.compose.ui.text.font;

public class PlatformFontVariationSettings_androidKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("PlatformFontVariationSettings_androidKt.a", p); }
}
