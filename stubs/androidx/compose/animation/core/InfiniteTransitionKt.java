// Stand-in for Jetpack Compose (androidx.compose.animation.core.InfiniteTransitionKt): only the members the bundled fragments call.
package androidx.compose.animation.core;

public class InfiniteTransitionKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("InfiniteTransitionKt.b", p); }
}
