// Stand-in for Jetpack Compose (androidx.compose.ui.text.AnnotatedString): only the members the bundled fragments call.
package androidx.compose.ui.text;

public class AnnotatedString {
}
