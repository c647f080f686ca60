// Stand-in for Jetpack Compose (androidx.compose.foundation.contextmenu.ContextMenuScope): only the members the bundled fragments call.
package androidx.compose.foundation.contextmenu;

public class ContextMenuScope {
    public static Object a(kotlin.jvm.functions.Function2 p0, androidx.compose.foundation.contextmenu.ContextMenuScope p1, androidx.compose.ui.Modifier p2, boolean p3, kotlin.jvm.functions.Function3 p4, kotlin.jvm.functions.Function0 p5, androidx.compose.foundation.contextmenu.ContextMenuColors p6, androidx.compose.runtime.Composer p7, int p8) { return standin.FragmentCalls.note("ContextMenuScope.a", p0, p1, p2, p3, p4, p5, p6, p7, p8); }
    public static Object b(androidx.compose.foundation.contextmenu.ContextMenuScope p0, androidx.compose.foundation.contextmenu.ContextMenuColors p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("ContextMenuScope.b", p0, p1, p2, p3, p4); }
}
