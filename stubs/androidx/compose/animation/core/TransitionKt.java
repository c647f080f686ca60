// Stand-in for Jetpack Compose (androidx.compose.animation.core.TransitionKt): only the members the bundled fragments call.
package androidx.compose.animation.core;

public class TransitionKt {
    public static Object a() { return standin.FragmentCalls.note("TransitionKt.a"); }
    public static Object b(androidx.compose.animation.core.Transition p0, androidx.compose.animation.core.Transition.TransitionAnimationState p1, java.lang.Object p2, java.lang.Object p3, androidx.compose.animation.core.FiniteAnimationSpec p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("TransitionKt.b", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("TransitionKt.e", p); }
    public static Object h(Object... p) { return standin.FragmentCalls.note("TransitionKt.h", p); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("TransitionKt.g", p); }
}
