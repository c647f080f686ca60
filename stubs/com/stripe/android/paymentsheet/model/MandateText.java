// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.model.MandateText): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.model;

public class MandateText {
}
