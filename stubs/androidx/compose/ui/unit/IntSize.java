// Stand-in for Jetpack Compose (androidx.compose.ui.unit.IntSize): only the members the bundled fragments call.
package androidx.compose.ui.unit;

public class IntSize {
}
