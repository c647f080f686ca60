// Stand-in for Jetpack Compose (androidx.compose.ui.Alignment): only the members the bundled fragments call.
package androidx.compose.ui;

public class Alignment {
    public static final Horizontal CenterHorizontally = new Horizontal();

    public static class Horizontal {
    }
}
