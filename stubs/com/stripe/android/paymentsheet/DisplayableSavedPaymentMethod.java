// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod): only the members the bundled fragments call.
package com.stripe.android.paymentsheet;

public class DisplayableSavedPaymentMethod {
}
