// Stand-in for Jetpack Compose (androidx.compose.ui.focus.FocusRequester): only the members the bundled fragments call.
package androidx.compose.ui.focus;

public class FocusRequester {
}
