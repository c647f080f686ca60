// Stand-in for Jetpack Compose (androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession): only the members the bundled fragments call.
package androidx.compose.foundation.text.contextmenu.data;

public class TextContextMenuSession {
}
