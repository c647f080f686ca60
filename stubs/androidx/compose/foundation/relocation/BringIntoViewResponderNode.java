// Stand-in for Jetpack Compose (androidx.compose.foundation.relocation.BringIntoViewResponderNode): only the members the bundled fragments call.
package androidx.compose.foundation.relocation;

public class BringIntoViewResponderNode {
    public static Object a(Object... p) { return standin.FragmentCalls.note("BringIntoViewResponderNode.a", p); }
}
