// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.accountpicker.AccountPickerState): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.accountpicker;

public class AccountPickerState {
}
