// Stand-in for the Stripe Android SDK's PaymentOptionResult: the picked option, or none when cancelled.
package com.stripe.android.paymentsheet;

import com.stripe.android.paymentsheet.model.PaymentOption;

public final class PaymentOptionResult {
    private final PaymentOption paymentOption;
    private final boolean didCancel;

    public PaymentOptionResult(PaymentOption paymentOption, boolean didCancel) {
        this.paymentOption = paymentOption;
        this.didCancel = didCancel;
    }

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public boolean getDidCancel() {
        return didCancel;
    }
}
