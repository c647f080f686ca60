// Stand-in for Jetpack Compose (androidx.compose.ui.node.TraversableNode): only the members the bundled fragments call.
package androidx.compose.ui.node;

public class TraversableNode {
}
