// Stand-in for the Stripe Android SDK's PaymentOptionCallbackKt: a(callback, result) hands the
// result's option to an older-form PaymentOptionCallback.
package com.stripe.android.paymentsheet;

public final class PaymentOptionCallbackKt {
    private PaymentOptionCallbackKt() {
    }

    public static void a(PaymentOptionCallback callback, PaymentOptionResult result) {
        callback.onPaymentOption(result.getPaymentOption());
    }
}
