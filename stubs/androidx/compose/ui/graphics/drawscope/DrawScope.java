// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.drawscope.DrawScope): only the members the bundled fragments call.
package androidx.compose.ui.graphics.drawscope;

public class DrawScope {
}
