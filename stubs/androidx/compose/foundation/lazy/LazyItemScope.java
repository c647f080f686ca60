// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.LazyItemScope): only the members the bundled fragments call.
package androidx.compose.foundation.lazy;

public class LazyItemScope {
}
