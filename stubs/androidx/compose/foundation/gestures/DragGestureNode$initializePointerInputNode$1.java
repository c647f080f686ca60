// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.DragGestureNode$initializePointerInputNode$1): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class DragGestureNode$initializePointerInputNode$1 {
    public static Object c(Object... p) { return standin.FragmentCalls.note("DragGestureNode$initializePointerInputNode$1.c", p); }
}
