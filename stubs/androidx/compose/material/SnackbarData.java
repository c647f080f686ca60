// Stand-in for Jetpack Compose (androidx.compose.material.SnackbarData): only the members the bundled fragments call.
package androidx.compose.material;

public class SnackbarData {
}
