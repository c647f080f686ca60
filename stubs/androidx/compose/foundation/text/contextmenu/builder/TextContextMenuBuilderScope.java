// Stand-in for Jetpack Compose (androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope): only the members the bundled fragments call.
package androidx.compose.foundation.text.contextmenu.builder;

public class TextContextMenuBuilderScope {
}
