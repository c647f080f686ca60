// Stand-in for the Stripe Android SDK's FlowControllerComposeKt: a(state, result) hands the result to
// the PaymentOptionResultCallback that the Compose state currently holds.
package com.stripe.android.paymentsheet;

import androidx.compose.runtime.State;

public final class FlowControllerComposeKt {
    private FlowControllerComposeKt() {
    }

    public static void a(State state, PaymentOptionResult result) {
        ((PaymentOptionResultCallback) state.getValue()).onPaymentOptionResult(result);
    }
}
