/*
 * Binds a Confirmation screen to a no-argument callback. Selector 0 calls Confirmation.b with it,
 * any other value calls Confirmation.c, and invoke returns whatever that call returns.
 */
package com.stripe.android.common.taptoadd.ui;

import kotlin.jvm.functions.Function0;

public final class TapToAddConfirmationFunction0 implements Function0 {
    public final int switching_field;
    public final TapToAddNavigator.Screen.Confirmation confirmation;

    public TapToAddConfirmationFunction0(TapToAddNavigator.Screen.Confirmation confirmation, int i) {
        this.switching_field = i;
        this.confirmation = confirmation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selector is final, so each instance always makes the same one of the two calls.
        switch (this.switching_field) {
            case 0:
                return TapToAddNavigator.Screen.Confirmation.b(this.confirmation);
            default:
                return TapToAddNavigator.Screen.Confirmation.c(this.confirmation);
        }
    }
}
