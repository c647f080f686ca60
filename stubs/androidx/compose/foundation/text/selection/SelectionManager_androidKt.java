// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.SelectionManager_androidKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

/**
 * All three methods only forward name and arguments to standin.FragmentCalls.note, nothing else.
 */
public class SelectionManager_androidKt {
    public static Object b(androidx.compose.ui.unit.Density p0, androidx.compose.runtime.MutableState p1, androidx.compose.ui.unit.DpSize p2) { return standin.FragmentCalls.note("SelectionManager_androidKt.b", p0, p1, p2); }
    public static Object j(androidx.compose.ui.unit.Density p0, androidx.compose.runtime.MutableState p1, kotlin.jvm.functions.Function0 p2) { return standin.FragmentCalls.note("SelectionManager_androidKt.j", p0, p1, p2); }
    public static Object h(Object... p) { return standin.FragmentCalls.note("SelectionManager_androidKt.h", p); }
}
