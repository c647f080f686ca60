// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.ContentInViewNode$launchAnimation$2$1): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class ContentInViewNode$launchAnimation$2$1 {
    public static Object b(Object... p) { return standin.FragmentCalls.note("ContentInViewNode$launchAnimation$2$1.b", p); }
}
