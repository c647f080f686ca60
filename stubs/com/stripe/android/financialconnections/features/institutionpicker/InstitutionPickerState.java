// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.institutionpicker;

/**
 * Empty here, unlike the SDK's.
 */
public class InstitutionPickerState {
    public static class Payload {
    }
}
