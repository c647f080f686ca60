// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.model.PaymentMethodIncentive): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.model;

public class PaymentMethodIncentive {
}
