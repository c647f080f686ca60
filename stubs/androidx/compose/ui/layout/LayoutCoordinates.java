// Stand-in for Jetpack Compose (androidx.compose.ui.layout.LayoutCoordinates): only the members the bundled fragments call.
package androidx.compose.ui.layout;

public class LayoutCoordinates {
}
