// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.SelectionContainerKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

/**
 * Every method only passes its name and arguments to standin.FragmentCalls.note.
 */
public class SelectionContainerKt {
    public static Object i(androidx.compose.ui.Modifier p0, androidx.compose.foundation.text.selection.Selection p1, kotlin.jvm.functions.Function1 p2, kotlin.jvm.functions.Function2 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("SelectionContainerKt.i", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object e() { return standin.FragmentCalls.note("SelectionContainerKt.e"); }
    public static Object l(Object... p) { return standin.FragmentCalls.note("SelectionContainerKt.l", p); }
}
