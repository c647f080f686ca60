// Stand-in for Jetpack Compose (androidx.compose.ui.draw.CacheDrawScope): only the members the bundled fragments call.
package androidx.compose.ui.draw;

public class CacheDrawScope {
}
