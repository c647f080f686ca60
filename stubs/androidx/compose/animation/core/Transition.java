// Stand-in for Jetpack Compose (androidx.compose.animation.core.Transition): only the members the bundled fragments call.
package androidx.compose.animation.core;

public class Transition<T0> {
    public static Object a(androidx.compose.animation.core.Transition p0, java.lang.Object p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("Transition.a", p0, p1, p2, p3, p4); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("Transition.b", p); }
    public static class DeferredAnimation<T0, T1> {
    }
    public static class TransitionAnimationState<T0, T1> {
    }
}
