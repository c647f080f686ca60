// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.Scrollable2DKt$semanticsScrollBy$2): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class Scrollable2DKt$semanticsScrollBy$2 {
    public static Object a(Object... p) { return standin.FragmentCalls.note("Scrollable2DKt$semanticsScrollBy$2.a", p); }
}
