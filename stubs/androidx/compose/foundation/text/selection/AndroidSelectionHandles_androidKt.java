// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

public class AndroidSelectionHandles_androidKt {
    public static Object c(androidx.compose.foundation.text.selection.OffsetProvider p0, androidx.compose.ui.Alignment p1, kotlin.jvm.functions.Function2 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("AndroidSelectionHandles_androidKt.c", p0, p1, p2, p3, p4, p5); }
}
