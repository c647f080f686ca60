// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.DefaultFlingBehavior): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class DefaultFlingBehavior {
}
