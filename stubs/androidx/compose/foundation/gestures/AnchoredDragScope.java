// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.AnchoredDragScope): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

/**
 * A class here; in Compose this is an interface.
 */
public class AnchoredDragScope {
}
