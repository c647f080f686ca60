// Stand-in for Jetpack Compose (androidx.compose.material.AndroidMenu_androidKt): only the members the bundled fragments call.
package androidx.compose.material;

/**
 * Methods only forward name and arguments to standin.FragmentCalls.note; both c overloads report
 * one label, so argument lists alone tell them apart.
 */
public class AndroidMenu_androidKt {
    public static Object c(kotlin.jvm.functions.Function0 p0, androidx.compose.ui.Modifier p1, boolean p2, androidx.compose.foundation.layout.PaddingValues p3, androidx.compose.foundation.interaction.MutableInteractionSource p4, kotlin.jvm.functions.Function3 p5, int p6, int p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("AndroidMenu_androidKt.c", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
    public static Object b(androidx.compose.runtime.MutableState p0, androidx.compose.ui.unit.IntRect p1, androidx.compose.ui.unit.IntRect p2) { return standin.FragmentCalls.note("AndroidMenu_androidKt.b", p0, p1, p2); }
    public static Object c(androidx.compose.animation.core.MutableTransitionState p0, androidx.compose.runtime.MutableState p1, int p2, androidx.compose.ui.Modifier p3, kotlin.jvm.functions.Function1 p4, androidx.compose.runtime.Composer p5, int p6) { return standin.FragmentCalls.note("AndroidMenu_androidKt.c", p0, p1, p2, p3, p4, p5, p6); }
    public static Object a(kotlin.jvm.functions.Function0 p0, androidx.compose.ui.Modifier p1, boolean p2, androidx.compose.foundation.layout.PaddingValues p3, androidx.compose.foundation.interaction.MutableInteractionSource p4, kotlin.jvm.functions.Function3 p5, int p6, int p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("AndroidMenu_androidKt.a", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
}
