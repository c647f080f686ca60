// Stand-in for Jetpack Compose (androidx.compose.foundation.contextmenu.ContextMenuState): only the members the bundled fragments call.
package androidx.compose.foundation.contextmenu;

public class ContextMenuState {
}
