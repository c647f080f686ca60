// Stand-in for Jetpack Compose (androidx.compose.material.Colors): only the members the bundled fragments call.
package androidx.compose.material;

public class Colors {
    /**
     * Fixed; Compose returns the configured palette.
     */
    public androidx.compose.ui.graphics.Color getPrimary() { return new androidx.compose.ui.graphics.Color(0xFF6200EEL); }
    public androidx.compose.ui.graphics.Color getOnSurface() { return new androidx.compose.ui.graphics.Color(0xFF000000L); }
}
