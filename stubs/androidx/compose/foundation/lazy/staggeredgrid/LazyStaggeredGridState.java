// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.staggeredgrid;

public class LazyStaggeredGridState {
    public static Object c(Object... p) { return standin.FragmentCalls.note("LazyStaggeredGridState.c", p); }
}
