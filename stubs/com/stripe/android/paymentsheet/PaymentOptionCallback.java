// Stand-in for the Stripe Android SDK's PaymentOptionCallback (the older form: the option alone).
package com.stripe.android.paymentsheet;

import com.stripe.android.paymentsheet.model.PaymentOption;

public interface PaymentOptionCallback {
    void onPaymentOption(PaymentOption paymentOption);
}
