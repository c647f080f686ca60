// Stand-in for Jetpack Compose (androidx.compose.runtime.ProvidableCompositionLocal): only the members the bundled fragments call.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public class ProvidableCompositionLocal<T> extends CompositionLocal<T> {
    /**
     * Current is always null here; the library's local needs a factory.
     */
    public ProvidableCompositionLocal() {
        super(null);
    }

    public ProvidableCompositionLocal(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }
}
