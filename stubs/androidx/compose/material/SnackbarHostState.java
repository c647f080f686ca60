// Stand-in for Jetpack Compose (androidx.compose.material.SnackbarHostState): only the members the bundled fragments call.
package androidx.compose.material;

public class SnackbarHostState {
}
