// Stand-in for the Stripe Android SDK's DefaultFlowController, a billing service's payment option
// picker: presenting it answers "cancelled, no option". Only a test's own call (answerNextWith)
// makes the next picker answer with an option.
package com.stripe.android.paymentsheet.flowcontroller;

import android.os.Handler;
import android.os.Looper;

import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentOptionResultCallback;
import com.stripe.android.paymentsheet.model.PaymentOption;

public final class DefaultFlowController {
    private static PaymentOption nextOption;

    private final PaymentOptionResultCallback callback;

    public DefaultFlowController(PaymentOptionResultCallback callback) {
        this.callback = callback;
    }

    /** A test's own call: the next picker answers with this option. */
    public static void answerNextWith(PaymentOption option) {
        nextOption = option;
    }

    public void presentPaymentOptions() {
        // Static, cleared on read: the next presentPaymentOptions on any instance takes the
        // option; later calls answer cancelled.
        PaymentOption option = nextOption;
        nextOption = null;
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onPaymentOptionResult(new PaymentOptionResult(option, option == null)));
    }
}
