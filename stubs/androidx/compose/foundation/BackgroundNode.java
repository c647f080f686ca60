// Stand-in for Jetpack Compose (androidx.compose.foundation.BackgroundNode): only the members the bundled fragments call.
package androidx.compose.foundation;

public class BackgroundNode {
    public static Object a(Object... p) { return standin.FragmentCalls.note("BackgroundNode.a", p); }
}
