// Stand-in for Jetpack Compose (androidx.compose.animation.core.InfiniteTransition): only the members the bundled fragments call.
package androidx.compose.animation.core;

public class InfiniteTransition {
    public static class TransitionAnimationState<T0, T1> {
    }
}
