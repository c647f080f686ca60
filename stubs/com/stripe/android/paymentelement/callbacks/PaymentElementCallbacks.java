// Stand-in for the Stripe Android SDK (com.stripe.android.paymentelement.callbacks.PaymentElementCallbacks): only the members the bundled fragments call.
package com.stripe.android.paymentelement.callbacks;

public class PaymentElementCallbacks {
}
