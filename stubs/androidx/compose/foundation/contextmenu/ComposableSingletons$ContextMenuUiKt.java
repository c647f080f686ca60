// Stand-in for Jetpack Compose (androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt): only the members the bundled fragments call.
package androidx.compose.foundation.contextmenu;

public class ComposableSingletons$ContextMenuUiKt {
    public static Object a(androidx.compose.foundation.contextmenu.ContextMenuColors p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$ContextMenuUiKt.a", p0, p1, p2); }
}
