// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.ScrollableKt$semanticsScrollBy$2): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class ScrollableKt$semanticsScrollBy$2 {
    public static Object a(Object... p) { return standin.FragmentCalls.note("ScrollableKt$semanticsScrollBy$2.a", p); }
}
