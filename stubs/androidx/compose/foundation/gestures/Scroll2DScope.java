// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.Scroll2DScope): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class Scroll2DScope {
}
