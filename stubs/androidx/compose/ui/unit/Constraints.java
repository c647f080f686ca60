// Stand-in for Jetpack Compose (androidx.compose.ui.unit.Constraints): only the members the bundled fragments call.
package androidx.compose.ui.unit;

public class Constraints {
}
