// Stand-in for Jetpack Compose (androidx.compose.foundation.layout.WindowInsets): only the members the bundled fragments call.
package androidx.compose.foundation.layout;

public class WindowInsets {
}
