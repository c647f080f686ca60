// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.ColorFilter): only the members the bundled fragments call.
package androidx.compose.ui.graphics;

public class ColorFilter {
}
