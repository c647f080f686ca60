// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.linkaccountpicker;

/**
 * Empty here, unlike the SDK's.
 */
public class LinkAccountPickerState {
    public static class Payload {
    }
}
