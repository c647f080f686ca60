// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkinglinkverification;

/**
 * Empty here, unlike the SDK's.
 */
public class NetworkingLinkVerificationState {
    public static class Payload {
    }
}
