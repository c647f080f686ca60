/*
 * Wraps one of three composable calls as a Function2 that takes a Composer and an int flag word,
 * with the modifier, callback and two int arguments captured up front. Selector 0 goes to
 * TapToAddLayoutKt.d, 1 goes to PollingScreenKt.f, and anything else goes to ShopPayButtonKt.b.
 * Each target receives the captured values in the same order, followed by the composer and the
 * flags.
 */
package com.stripe.android.common.taptoadd.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.shoppay.ShopPayButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TapToAddComposeFunction2 implements Function2 {
    public final int defaults;
    public final int changed;
    public final Modifier modifier;
    public final Function0 callback;
    public final int switching_field;

    /**
     * This constructor fixes the selector at 1, so instances built this way always call
     * PollingScreenKt.f.
     */
    public TapToAddComposeFunction2(Function0 callback, Modifier modifier, int changed, int defaults) {
        this.switching_field = 1;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Here the selector comes from the last argument, and the modifier comes before the callback,
     * the reverse of the other constructor.
     */
    public TapToAddComposeFunction2(Modifier modifier, Function0 function0, int i, int i2, int i3) {
        this.switching_field = i3;
        this.modifier = modifier;
        this.callback = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException; a null
        // p2 throws NullPointerException when it is unboxed.
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return TapToAddLayoutKt.d(this.modifier, this.callback, this.changed, this.defaults, composer, flags);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return PollingScreenKt.f(this.modifier, this.callback, this.changed, this.defaults, composer, flags);
            }
            default: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return ShopPayButtonKt.b(this.modifier, this.callback, this.changed, this.defaults, composer, flags);
            }
        }
    }
}
