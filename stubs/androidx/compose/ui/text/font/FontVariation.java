// Stand-in for Jetpack Compose (androidx.compose.ui.text.font.FontVariation): only the members the bundled fragments call.
package androidx.compose.ui.text.font;

public class FontVariation {
    public static class Setting {
    }
}
