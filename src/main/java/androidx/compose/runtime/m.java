/*
 * Turns a stored Function4 into a three-argument function: invoke casts its arguments to a Pair, a
 * Composer and an int, then passes the stored function with them to MovableContentKt.k for variant
 * 0 or MovableContentKt.a otherwise.
 */
package androidx.compose.runtime;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/* Merged lambda; field a selects which body runs. */
public final class m implements Function3 {
    /**
     * 0 selects MovableContentKt.k; every other value selects MovableContentKt.a.
     */
    public final int a;
    public final Function4 b;

    public m(int variant, Function4 function) {
        a = variant;
        b = function;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // All three casts run before the switch, so every variant needs a Pair, a Composer and a
        // non-null Integer.
        int variant = this.a;
        Pair pair = (Pair) first;
        Composer composer = (Composer) second;
        int intValue = (Integer) third;
        switch (variant) {
            case 0:
                return MovableContentKt.k(b, pair, composer, intValue);
            default:
                return MovableContentKt.a(b, pair, composer, intValue);
        }
    }
}
