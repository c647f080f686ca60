// Stand-in for Jetpack Compose (androidx.compose.ui.text.font.TypefaceRequest): only the members the bundled fragments call.
package androidx.compose.ui.text.font;

public class TypefaceRequest {
}
