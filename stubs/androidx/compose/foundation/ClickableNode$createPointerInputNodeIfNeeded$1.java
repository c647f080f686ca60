// Stand-in for Jetpack Compose (androidx.compose.foundation.ClickableNode$createPointerInputNodeIfNeeded$1): only the members the bundled fragments call.
package androidx.compose.foundation;

public class ClickableNode$createPointerInputNodeIfNeeded$1 {
    public static Object a(Object... p) { return standin.FragmentCalls.note("ClickableNode$createPointerInputNodeIfNeeded$1.a", p); }
}
