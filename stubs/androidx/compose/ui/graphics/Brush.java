// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.Brush): only the members the bundled fragments call.
package androidx.compose.ui.graphics;

public class Brush {
}
