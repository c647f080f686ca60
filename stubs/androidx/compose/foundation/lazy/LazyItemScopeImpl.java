// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.LazyItemScopeImpl): only the members the bundled fragments call.
package androidx.compose.foundation.lazy;

public class LazyItemScopeImpl {
}
