// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkinglinksignup;

/**
 * Empty here, unlike the SDK's.
 */
public class NetworkingLinkSignupState {
    public static class Payload {
    }
}
