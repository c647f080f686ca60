// Stand-in for Jetpack Compose (androidx.compose.ui.focus.FocusManager): only the members the bundled fragments call.
package androidx.compose.ui.focus;

public class FocusManager {
}
