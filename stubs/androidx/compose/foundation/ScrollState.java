// Stand-in for Jetpack Compose (androidx.compose.foundation.ScrollState): only the members the bundled fragments call.
package androidx.compose.foundation;

public class ScrollState {
    public static Object e(Object... p) { return standin.FragmentCalls.note("ScrollState.e", p); }
}
