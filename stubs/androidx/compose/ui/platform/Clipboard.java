// Stand-in for Jetpack Compose (androidx.compose.ui.platform.Clipboard): only the members the bundled fragments call.
package androidx.compose.ui.platform;

public class Clipboard {
}
