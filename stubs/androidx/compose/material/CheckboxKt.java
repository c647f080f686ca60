// Stand-in for Jetpack Compose (androidx.compose.material.CheckboxKt): only the members the bundled fragments call.
package androidx.compose.material;

/**
 * Both methods forward name and arguments to standin.FragmentCalls.note and return its result.
 */
public class CheckboxKt {
    public static Object d(boolean p0, androidx.compose.ui.state.ToggleableState p1, androidx.compose.ui.Modifier p2, androidx.compose.material.CheckboxColors p3, int p4, androidx.compose.runtime.Composer p5, int p6) { return standin.FragmentCalls.note("CheckboxKt.d", p0, p1, p2, p3, p4, p5, p6); }
    public static Object c(androidx.compose.ui.state.ToggleableState p0, kotlin.jvm.functions.Function0 p1, androidx.compose.ui.Modifier p2, boolean p3, androidx.compose.foundation.interaction.MutableInteractionSource p4, androidx.compose.material.CheckboxColors p5, int p6, int p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("CheckboxKt.c", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
}
