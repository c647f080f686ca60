// Stand-in for Jetpack Compose (androidx.compose.material.pullrefresh.PullRefreshState): only the members the bundled fragments call.
package androidx.compose.material.pullrefresh;

public class PullRefreshState {
}
