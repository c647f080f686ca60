// Stand-in for Jetpack Compose (androidx.compose.foundation.contextmenu.ContextMenuAreaKt): only the members the bundled fragments call.
package androidx.compose.foundation.contextmenu;

public class ContextMenuAreaKt {
    public static Object a() { return standin.FragmentCalls.note("ContextMenuAreaKt.a"); }
    public static Object e(androidx.compose.foundation.contextmenu.ContextMenuState p0, kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function1 p2, androidx.compose.ui.Modifier p3, boolean p4, kotlin.jvm.functions.Function0 p5, kotlin.jvm.functions.Function2 p6, int p7, int p8, androidx.compose.runtime.Composer p9, int p10) { return standin.FragmentCalls.note("ContextMenuAreaKt.e", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("ContextMenuAreaKt.c", p); }
}
