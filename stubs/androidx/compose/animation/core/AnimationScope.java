// Stand-in for Jetpack Compose (androidx.compose.animation.core.AnimationScope): only the members the bundled fragments call.
package androidx.compose.animation.core;

/**
 * Empty here; Compose's AnimationScope exposes the running value, velocity and isRunning.
 */
public class AnimationScope<T0, T1> {
}
