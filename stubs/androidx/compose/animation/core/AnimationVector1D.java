// Stand-in for Jetpack Compose (androidx.compose.animation.core.AnimationVector1D): only the members the bundled fragments call.
package androidx.compose.animation.core;

/**
 * Empty here; Compose's one-dimensional vector holds a single float value.
 */
public class AnimationVector1D {
}
