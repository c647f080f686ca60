// Stand-in for Jetpack Compose (androidx.compose.material.SnackbarHostKt): only the members the bundled fragments call.
package androidx.compose.material;

/**
 * Both methods return what standin.FragmentCalls.note gives for their name and arguments.
 */
public class SnackbarHostKt {
    public static Object f(androidx.compose.material.SnackbarData p0, androidx.compose.ui.Modifier p1, kotlin.jvm.functions.Function3 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("SnackbarHostKt.f", p0, p1, p2, p3, p4, p5, p6); }
    public static Object h(androidx.compose.material.SnackbarHostState p0, androidx.compose.ui.Modifier p1, kotlin.jvm.functions.Function3 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("SnackbarHostKt.h", p0, p1, p2, p3, p4, p5, p6); }
}
