// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.PrimaryButtonShape): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class PrimaryButtonShape {
}
