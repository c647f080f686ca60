// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.ScrollExtensionsKt$animateScrollBy$2): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class ScrollExtensionsKt$animateScrollBy$2 {
    public static Object a(Object... p) { return standin.FragmentCalls.note("ScrollExtensionsKt$animateScrollBy$2.a", p); }
}
