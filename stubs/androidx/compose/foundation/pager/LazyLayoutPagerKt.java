// Stand-in for Jetpack Compose (androidx.compose.foundation.pager.LazyLayoutPagerKt): only the members the bundled fragments call.
package androidx.compose.foundation.pager;

public class LazyLayoutPagerKt {
    public static Object e(Object... p) { return standin.FragmentCalls.note("LazyLayoutPagerKt.e", p); }
}
