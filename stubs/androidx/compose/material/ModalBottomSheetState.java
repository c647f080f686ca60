// Stand-in for Jetpack Compose (androidx.compose.material.ModalBottomSheetState): only the members the bundled fragments call.
package androidx.compose.material;

public class ModalBottomSheetState {
}
