// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.ScrollScope): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

/**
 * Lacks Compose's scrollBy.
 */
public class ScrollScope {
}
