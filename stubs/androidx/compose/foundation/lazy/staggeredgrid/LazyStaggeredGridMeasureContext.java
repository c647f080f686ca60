// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.staggeredgrid;

public class LazyStaggeredGridMeasureContext {
}
