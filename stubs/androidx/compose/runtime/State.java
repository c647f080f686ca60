// Stand-in for Jetpack Compose (androidx.compose.runtime.State): only the members the bundled fragments call.
package androidx.compose.runtime;

public class State<T0> {
    /**
     * Always null, unlike the library's State, which gives its held value.
     */
    public T0 getValue() {
        return null;
    }
}
