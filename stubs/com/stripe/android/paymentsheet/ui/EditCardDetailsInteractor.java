// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class EditCardDetailsInteractor {
    public static class CardDetailsState {
    }
}
