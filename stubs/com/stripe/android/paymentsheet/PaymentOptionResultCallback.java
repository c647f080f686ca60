// Stand-in for the Stripe Android SDK's PaymentOptionResultCallback.
package com.stripe.android.paymentsheet;

public interface PaymentOptionResultCallback {
    void onPaymentOptionResult(PaymentOptionResult result);
}
