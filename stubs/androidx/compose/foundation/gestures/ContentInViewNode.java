// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.ContentInViewNode): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class ContentInViewNode {
}
