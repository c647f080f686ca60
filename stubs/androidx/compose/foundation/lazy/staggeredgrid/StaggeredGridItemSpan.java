// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.staggeredgrid;

public class StaggeredGridItemSpan {
}
