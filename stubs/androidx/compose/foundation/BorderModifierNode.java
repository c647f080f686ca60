// Stand-in for Jetpack Compose (androidx.compose.foundation.BorderModifierNode): only the members the bundled fragments call.
package androidx.compose.foundation;

public class BorderModifierNode {
    public static Object e(Object... p) { return standin.FragmentCalls.note("BorderModifierNode.e", p); }
    public static Object d(Object... p) { return standin.FragmentCalls.note("BorderModifierNode.d", p); }
}
