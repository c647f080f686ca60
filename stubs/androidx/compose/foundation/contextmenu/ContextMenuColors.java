// Stand-in for Jetpack Compose (androidx.compose.foundation.contextmenu.ContextMenuColors): only the members the bundled fragments call.
package androidx.compose.foundation.contextmenu;

public class ContextMenuColors {
}
