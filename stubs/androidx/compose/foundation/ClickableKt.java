// Stand-in for Jetpack Compose (androidx.compose.foundation.ClickableKt): only the members the bundled fragments call.
package androidx.compose.foundation;

public class ClickableKt {
    public static Object d(boolean p0, java.lang.String p1, androidx.compose.ui.semantics.Role p2, java.lang.String p3, kotlin.jvm.functions.Function0 p4, kotlin.jvm.functions.Function0 p5, kotlin.jvm.functions.Function0 p6, androidx.compose.ui.Modifier p7, androidx.compose.runtime.Composer p8, java.lang.Integer p9) { return standin.FragmentCalls.note("ClickableKt.d", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
    public static Object c(boolean p0, java.lang.String p1, androidx.compose.ui.semantics.Role p2, java.lang.String p3, kotlin.jvm.functions.Function0 p4, kotlin.jvm.functions.Function0 p5, boolean p6, kotlin.jvm.functions.Function0 p7, androidx.compose.ui.Modifier p8, androidx.compose.runtime.Composer p9, java.lang.Integer p10) { return standin.FragmentCalls.note("ClickableKt.c", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("ClickableKt.a", p); }
}
