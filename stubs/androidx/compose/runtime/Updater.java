// Stand-in for Jetpack Compose (androidx.compose.runtime.Updater, a value class over Composer): the
// node updates the bundled fragments call, in their compiled static form. The stand-in composer
// holds no node tree (there is no composition), so there is no node to apply an update to.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Updater {
    private Updater() {
    }

    /**
     * Never runs block; the library runs it when the value changes.
     */
    public static void set_impl_2(Composer composer, Object value, Function2 block) {
    }

    public static void init_impl_2(Composer composer, Object value, Function2 block) {
    }

    public static void reconcile_impl(Composer composer, Function1 block) {
    }
}
