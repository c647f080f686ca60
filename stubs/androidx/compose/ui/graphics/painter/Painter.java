// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.painter.Painter): only the members the bundled fragments call.
package androidx.compose.ui.graphics.painter;

public class Painter {
}
