// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

/**
 * Both methods only forward name and arguments to standin.FragmentCalls.note, nothing else.
 */
public class TextFieldSelectionManager_androidKt {
    public static Object j(androidx.compose.ui.unit.Density p0, androidx.compose.runtime.MutableState p1, kotlin.jvm.functions.Function0 p2) { return standin.FragmentCalls.note("TextFieldSelectionManager_androidKt.j", p0, p1, p2); }
    public static Object f(androidx.compose.ui.unit.Density p0, androidx.compose.runtime.MutableState p1, androidx.compose.ui.unit.DpSize p2) { return standin.FragmentCalls.note("TextFieldSelectionManager_androidKt.f", p0, p1, p2); }
}
