// Stand-in for Jetpack Compose (androidx.compose.ui.text.font.TypefaceResult): only the members the bundled fragments call.
package androidx.compose.ui.text.font;

public class TypefaceResult {
}
