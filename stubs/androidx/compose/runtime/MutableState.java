// Stand-in for Jetpack Compose (androidx.compose.runtime.MutableState): only the members the bundled fragments call.
package androidx.compose.runtime;

public class MutableState<T0> {
}
