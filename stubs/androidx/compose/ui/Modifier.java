// Stand-in for Jetpack Compose (androidx.compose.ui.Modifier): only the members the bundled fragments call.
package androidx.compose.ui;

public class Modifier {
}
