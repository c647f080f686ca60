// Stand-in for Jetpack Compose (androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope): only the members the bundled fragments call.
package androidx.compose.foundation.lazy.layout;

public class LazyLayoutScrollScope {
}
