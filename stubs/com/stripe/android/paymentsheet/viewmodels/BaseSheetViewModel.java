// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.viewmodels;

public class BaseSheetViewModel {
}
