// Stand-in for Jetpack Compose (androidx.compose.ui.geometry.Rect): only the members the bundled fragments call.
package androidx.compose.ui.geometry;

public class Rect {
}
