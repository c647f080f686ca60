// Stand-in for Jetpack Compose (androidx.compose.foundation.content.ReceiveContentNode): only the members the bundled fragments call.
package androidx.compose.foundation.content;

public class ReceiveContentNode {
    public static Object c(Object... p) { return standin.FragmentCalls.note("ReceiveContentNode.c", p); }
}
