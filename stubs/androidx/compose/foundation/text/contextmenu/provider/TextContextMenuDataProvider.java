// Stand-in for Jetpack Compose (androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider): only the members the bundled fragments call.
package androidx.compose.foundation.text.contextmenu.provider;

public class TextContextMenuDataProvider {
}
