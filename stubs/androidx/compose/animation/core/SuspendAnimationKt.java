// Stand-in for Jetpack Compose (androidx.compose.animation.core.SuspendAnimationKt): only the members the bundled fragments call.
package androidx.compose.animation.core;

public class SuspendAnimationKt {
    public static Object c(Object... p) { return standin.FragmentCalls.note("SuspendAnimationKt.c", p); }
}
