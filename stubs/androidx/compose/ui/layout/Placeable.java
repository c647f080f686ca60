// Stand-in for Jetpack Compose (androidx.compose.ui.layout.Placeable): only the members the bundled fragments call.
package androidx.compose.ui.layout;

public class Placeable {
    public static class PlacementScope {
    }
}
