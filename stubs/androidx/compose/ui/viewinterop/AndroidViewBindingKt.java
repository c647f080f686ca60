// Stand-in for Jetpack Compose (androidx.compose.ui.viewinterop.AndroidViewBindingKt): only the members the bundled fragments call.
package androidx.compose.ui.viewinterop;

/**
 * Each method just hands a label and its arguments to FragmentCalls.note.
 */
public class AndroidViewBindingKt {
    public static Object h(kotlin.jvm.functions.Function3 p0, androidx.compose.ui.Modifier p1, kotlin.jvm.functions.Function1 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("AndroidViewBindingKt.h", p0, p1, p2, p3, p4, p5, p6); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("AndroidViewBindingKt.b", p); }
    public static Object f(Object... p) { return standin.FragmentCalls.note("AndroidViewBindingKt.f", p); }
}
