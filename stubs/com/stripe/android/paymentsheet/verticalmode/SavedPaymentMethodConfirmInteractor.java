// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.verticalmode;

public class SavedPaymentMethodConfirmInteractor {
    public static class Factory {
    }
}
