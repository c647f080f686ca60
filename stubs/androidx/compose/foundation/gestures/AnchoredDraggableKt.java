// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.AnchoredDraggableKt): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class AnchoredDraggableKt {
    public static Object f(Object... p) { return standin.FragmentCalls.note("AnchoredDraggableKt.f", p); }
}
