/*
 * Adapts a call with a Composer and an int into one of three static UpdatePaymentMethodUIKt
 * functions, chosen by the variant. Each call receives the captured interactor and changed value
 * along with both arguments.
 */
package com.stripe.android.paymentsheet.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class UpdatePaymentMethodLambda implements Function2 {
    public final int variant;
    public final UpdatePaymentMethodInteractor interactor;
    public final int changed;

    /**
     * The second int is the variant and the first is the changed value, the reverse of the field
     * order.
     */
    public UpdatePaymentMethodLambda(UpdatePaymentMethodInteractor updatePaymentMethodInteractor, int i, int i2) {
        this.variant = i2;
        this.interactor = updatePaymentMethodInteractor;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdatePaymentMethodInteractor updatePaymentMethodInteractor = this.interactor;
        int i = this.changed;
        Composer composer = (Composer) obj;
        // Unboxing fails if the second argument is null or not an Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return UpdatePaymentMethodUIKt.s(updatePaymentMethodInteractor, i, composer, intValue);
            case 1:
                return UpdatePaymentMethodUIKt.o(updatePaymentMethodInteractor, i, composer, intValue);
            default:
                return UpdatePaymentMethodUIKt.i(updatePaymentMethodInteractor, i, composer, intValue);
        }
    }
}
