// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.paymentmenthod.PaymentMethodState): only the members the bundled fragments call.
package com.stripe.android.link.ui.paymentmenthod;

public class PaymentMethodState {
}
