// Stand-in for Jetpack Compose (androidx.compose.foundation.contextmenu.ContextMenuUiKt): only the members the bundled fragments call.
package androidx.compose.foundation.contextmenu;

public class ContextMenuUiKt {
    public static Object d(kotlin.jvm.functions.Function0 p0, boolean p1) { return standin.FragmentCalls.note("ContextMenuUiKt.d", p0, p1); }
    public static Object e(kotlin.jvm.functions.Function1 p0, androidx.compose.foundation.contextmenu.ContextMenuColors p1, androidx.compose.foundation.layout.ColumnScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("ContextMenuUiKt.e", p0, p1, p2, p3, p4); }
    public static Object b(androidx.compose.ui.window.PopupPositionProvider p0, kotlin.jvm.functions.Function0 p1, androidx.compose.ui.Modifier p2, kotlin.jvm.functions.Function1 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("ContextMenuUiKt.b", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object h(java.lang.String p0, boolean p1, androidx.compose.foundation.contextmenu.ContextMenuColors p2, androidx.compose.ui.Modifier p3, kotlin.jvm.functions.Function3 p4, kotlin.jvm.functions.Function0 p5, int p6, int p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("ContextMenuUiKt.h", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("ContextMenuUiKt.a", p); }
    public static Object f(androidx.compose.foundation.contextmenu.ContextMenuColors p0, androidx.compose.ui.Modifier p1, kotlin.jvm.functions.Function3 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("ContextMenuUiKt.f", p0, p1, p2, p3, p4, p5, p6); }
    public static Object c(androidx.compose.ui.Modifier p0, androidx.compose.foundation.contextmenu.ContextMenuColors p1, kotlin.jvm.functions.Function1 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("ContextMenuUiKt.c", p0, p1, p2, p3, p4, p5, p6); }
}
