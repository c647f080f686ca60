// Stand-in for Jetpack Compose (androidx.compose.material.pullrefresh.PullRefreshIndicatorKt): only the members the bundled fragments call.
package androidx.compose.material.pullrefresh;

public class PullRefreshIndicatorKt {
    public static Object g(boolean p0, androidx.compose.material.pullrefresh.PullRefreshState p1) { return standin.FragmentCalls.note("PullRefreshIndicatorKt.g", p0, p1); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("PullRefreshIndicatorKt.c", p); }
}
