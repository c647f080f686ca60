// Stand-in for Jetpack Compose (androidx.compose.ui.text.SpanStyle): only the members the bundled fragments call.
package androidx.compose.ui.text;

public class SpanStyle {
}
