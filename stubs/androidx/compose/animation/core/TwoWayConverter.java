// Stand-in for Jetpack Compose (androidx.compose.animation.core.TwoWayConverter): only the members the bundled fragments call.
package androidx.compose.animation.core;

/**
 * A class here; Compose's TwoWayConverter is an interface with convertToVector and
 * convertFromVector.
 */
public class TwoWayConverter<T0, T1> {
}
