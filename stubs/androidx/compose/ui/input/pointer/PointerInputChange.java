// Stand-in for Jetpack Compose (androidx.compose.ui.input.pointer.PointerInputChange): only the members the bundled fragments call.
package androidx.compose.ui.input.pointer;

public class PointerInputChange {
}
