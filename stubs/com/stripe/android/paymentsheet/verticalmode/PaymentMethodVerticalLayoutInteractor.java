// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.verticalmode;

public class PaymentMethodVerticalLayoutInteractor {
    public static class Selection {
    }
}
