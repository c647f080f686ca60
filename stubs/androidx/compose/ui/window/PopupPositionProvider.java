// Stand-in for Jetpack Compose (androidx.compose.ui.window.PopupPositionProvider): only the members the bundled fragments call.
package androidx.compose.ui.window;

public class PopupPositionProvider {
}
