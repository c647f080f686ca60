// Stand-in for Jetpack Compose (androidx.compose.ui.text.ParagraphInfo): only the members the bundled fragments call.
package androidx.compose.ui.text;

public class ParagraphInfo {
}
