// Stand-in for Jetpack Compose (androidx.compose.foundation.ClickableNode): only the members the bundled fragments call.
package androidx.compose.foundation;

public class ClickableNode {
}
