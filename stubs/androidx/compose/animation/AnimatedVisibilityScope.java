// Stand-in for Jetpack Compose (androidx.compose.animation.AnimatedVisibilityScope): only the members the bundled fragments call.
package androidx.compose.animation;

/**
 * A class here; in Compose this is an interface.
 */
public class AnimatedVisibilityScope {
}
