// Stand-in for the Stripe Android SDK (com.stripe.android.customersheet.CustomerSheetViewState): only the members the bundled fragments call.
package com.stripe.android.customersheet;

public class CustomerSheetViewState {
    public static class AddPaymentMethod {
    }
    public static class SelectPaymentMethod {
    }
}
