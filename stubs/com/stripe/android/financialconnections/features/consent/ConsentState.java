// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.consent.ConsentState): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.consent;

/**
 * Empty here, unlike the SDK's.
 */
public class ConsentState {
    public static class Payload {
    }
}
