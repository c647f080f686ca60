/*
 * Delivers a payment option result to one of three receivers held as a plain Object, with kind
 * selecting both the cast and the call. Kind 0 treats the target as a PaymentSheetManager, 1 as a
 * Compose State, and any other value as a PaymentOptionCallback.
 */
package com.lorbelor;

import androidx.compose.runtime.State;

import com.stripe.android.paymentsheet.FlowControllerComposeKt;
import com.stripe.android.paymentsheet.PaymentOptionCallback;
import com.stripe.android.paymentsheet.PaymentOptionCallbackKt;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentOptionResultCallback;

public final class PaymentOptionResultListener implements PaymentOptionResultCallback {
    public final int kind;
    /**
     * Its type must fit kind, or onPaymentOptionResult throws ClassCastException.
     */
    public final Object target;

    public PaymentOptionResultListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onPaymentOptionResult(PaymentOptionResult paymentOptionResult) {
        // Kind 2 or any other value outside 0 and 1 takes the PaymentOptionCallback path.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PaymentSheetManager.onPaymentOptionResult((PaymentSheetManager) obj, paymentOptionResult);
                return;
            case 1:
                FlowControllerComposeKt.a((State) obj, paymentOptionResult);
                return;
            default:
                PaymentOptionCallbackKt.a((PaymentOptionCallback) obj, paymentOptionResult);
                return;
        }
    }
}
