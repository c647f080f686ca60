// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.GraphicsLayerScope): only the members the bundled fragments call.
package androidx.compose.ui.graphics;

public class GraphicsLayerScope {
}
