// Stand-in for Jetpack Compose (androidx.compose.foundation.contextmenu.ContextMenuUiKt): only the members the bundled fragments call.
package androidx.compose.foundation.contextmenu;

public class ContextMenuUiKt {
    public static Object d(kotlin.jvm.functions.Function0 p0, boolean p1) { return standin.FragmentCalls.note("ContextMenuUiKt.d", p0, p1); }
}
