// Stand-in for Jetpack Compose (androidx.compose.foundation.gestures.UpdatableAnimationState): only the members the bundled fragments call.
package androidx.compose.foundation.gestures;

public class UpdatableAnimationState {
    public static Object b(Object... p) { return standin.FragmentCalls.note("UpdatableAnimationState.b", p); }
}
