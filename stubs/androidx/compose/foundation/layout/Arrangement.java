// Stand-in for Jetpack Compose (androidx.compose.foundation.layout.Arrangement): only the members the bundled fragments call.
package androidx.compose.foundation.layout;

public class Arrangement {
    public static class Horizontal {
    }
    public static class Vertical {
    }
}
