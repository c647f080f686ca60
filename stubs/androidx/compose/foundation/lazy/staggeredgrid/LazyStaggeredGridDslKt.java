// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.staggeredgrid;

public class LazyStaggeredGridDslKt {
    public static Object d(Object... p) { return standin.FragmentCalls.note("LazyStaggeredGridDslKt.d", p); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("LazyStaggeredGridDslKt.e", p); }
}
