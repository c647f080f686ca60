// Stand-in for Jetpack Compose (androidx.compose.ui.state.ToggleableState): only the members the bundled fragments call.
package androidx.compose.ui.state;

public class ToggleableState {
}
