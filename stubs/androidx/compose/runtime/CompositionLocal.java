// Stand-in for Jetpack Compose (androidx.compose.runtime.CompositionLocal): only the members the bundled fragments call.
// No composition provides values here: current is the local's default value.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public abstract class CompositionLocal<T> {
    private final Function0<? extends T> defaultFactory;

    CompositionLocal(Function0<? extends T> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /**
     * Makes a fresh default on every read, and gives null when there is no factory.
     */
    public final T getCurrent() {
        return defaultFactory == null ? null : defaultFactory.invoke();
    }
}
