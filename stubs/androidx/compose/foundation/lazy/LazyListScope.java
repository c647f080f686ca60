// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.LazyListScope): only the members the bundled fragments call.
package androidx.compose.foundation.lazy;

public class LazyListScope {
}
