// Stand-in for Jetpack Compose (androidx.compose.foundation.contextmenu.ContextMenuGesturesKt): only the members the bundled fragments call.
package androidx.compose.foundation.contextmenu;

public class ContextMenuGesturesKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("ContextMenuGesturesKt.a", p); }
}
