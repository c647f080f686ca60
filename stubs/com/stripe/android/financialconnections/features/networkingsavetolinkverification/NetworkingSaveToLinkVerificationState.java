// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification;

/**
 * Empty here, unlike the SDK's.
 */
public class NetworkingSaveToLinkVerificationState {
    public static class Payload {
    }
}
