// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.staggeredgrid;

public class LazyStaggeredGridIntervalContent {
    public static Object f(Object... p) { return standin.FragmentCalls.note("LazyStaggeredGridIntervalContent.f", p); }
}
