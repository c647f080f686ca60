// Stand-in for Jetpack Compose (androidx.compose.foundation.MarqueeModifierNode): only the members the bundled fragments call.
package androidx.compose.foundation;

public class MarqueeModifierNode {
    public static Object c(Object... p) { return standin.FragmentCalls.note("MarqueeModifierNode.c", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("MarqueeModifierNode.b", p); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("MarqueeModifierNode.a", p); }
}
