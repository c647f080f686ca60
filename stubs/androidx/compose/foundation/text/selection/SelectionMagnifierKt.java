// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.SelectionMagnifierKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

public class SelectionMagnifierKt {
    public static Object a(kotlin.jvm.functions.Function0 p0, kotlin.jvm.functions.Function1 p1, androidx.compose.ui.Modifier p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("SelectionMagnifierKt.a", p0, p1, p2, p3, p4); }
}
