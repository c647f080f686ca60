// Stand-in for Jetpack Compose (androidx.compose.runtime.saveable.Saver): only the members the bundled fragments call.
package androidx.compose.runtime.saveable;

public class Saver<T0, T1> {
}
