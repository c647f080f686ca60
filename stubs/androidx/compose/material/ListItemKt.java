// Stand-in for Jetpack Compose (androidx.compose.material.ListItemKt): only the members the bundled fragments call.
package androidx.compose.material;

/**
 * Each method returns what standin.FragmentCalls.note gives for its name and arguments.
 */
public class ListItemKt {
    public static Object c(androidx.compose.ui.Modifier p0, kotlin.jvm.functions.Function2 p1, kotlin.jvm.functions.Function2 p2, boolean p3, kotlin.jvm.functions.Function2 p4, kotlin.jvm.functions.Function2 p5, kotlin.jvm.functions.Function2 p6, int p7, int p8, androidx.compose.runtime.Composer p9, int p10) { return standin.FragmentCalls.note("ListItemKt.c", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
    public static Object a(java.util.List p0, androidx.compose.ui.Modifier p1, kotlin.jvm.functions.Function2 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("ListItemKt.a", p0, p1, p2, p3, p4, p5, p6); }
}
