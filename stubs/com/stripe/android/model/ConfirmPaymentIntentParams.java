// Stand-in for the Stripe Android SDK (com.stripe.android.model.ConfirmPaymentIntentParams): only the members the bundled fragments call.
package com.stripe.android.model;

public class ConfirmPaymentIntentParams {
}
