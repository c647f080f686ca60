// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.staggeredgrid;

public class LazyStaggeredGridMeasureKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("LazyStaggeredGridMeasureKt.a", p); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("LazyStaggeredGridMeasureKt.c", p); }
}
