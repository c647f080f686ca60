// Stand-in for Jetpack Compose (androidx.compose.foundation.FocusableNode): only the members the bundled fragments call.
package androidx.compose.foundation;

public class FocusableNode {
    public static Object d(Object... p) { return standin.FragmentCalls.note("FocusableNode.d", p); }
}
