// Stand-in for Jetpack Compose (androidx.compose.foundation.LifecycleOwner): only the members the bundled fragments call.
package androidx.compose.foundation;

public class LifecycleOwner {
}
