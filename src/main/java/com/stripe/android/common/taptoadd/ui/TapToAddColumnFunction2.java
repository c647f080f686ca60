/*
 * Lets one class stand for two different two-argument callbacks, chosen by the selector given at
 * construction. Selector 0 calls TapToAddCollectingScreen with the stored column scope and returns
 * Unit. Any other value passes the scope, the stored int, the Composer and the int flags on to
 * SignUpScreenKt.h.
 */
package com.stripe.android.common.taptoadd.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.signup.SignUpScreenKt;

import kotlin.jvm.functions.Function2;

public final class TapToAddColumnFunction2 implements Function2 {
    public final int switching_field;
    public final int value;
    public final ColumnScope scope;

    public TapToAddColumnFunction2(ColumnScope columnScope, int i, int i2) {
        this.switching_field = i2;
        this.scope = columnScope;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            case 0:
                TapToAddCollectingScreenKt.TapToAddCollectingScreen(this.scope);
                return kotlin.Unit.INSTANCE;
            default:
                // p1 must be a Composer and p2 a non-null Integer, or the cast or the unboxing
                // throws.
                return SignUpScreenKt.h(this.scope, this.value, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
