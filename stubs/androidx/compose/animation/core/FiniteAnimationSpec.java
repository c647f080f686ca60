// Stand-in for Jetpack Compose (androidx.compose.animation.core.FiniteAnimationSpec): only the members the bundled fragments call.
package androidx.compose.animation.core;

/**
 * A class here; in Compose this is an interface.
 */
public class FiniteAnimationSpec {
}
