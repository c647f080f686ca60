// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.layout;

public class LazyLayoutPinnedItemList {
}
