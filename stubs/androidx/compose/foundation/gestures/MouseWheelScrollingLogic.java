// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.MouseWheelScrollingLogic): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class MouseWheelScrollingLogic {
    public static Object a(Object... p) { return standin.FragmentCalls.note("MouseWheelScrollingLogic.a", p); }
}
