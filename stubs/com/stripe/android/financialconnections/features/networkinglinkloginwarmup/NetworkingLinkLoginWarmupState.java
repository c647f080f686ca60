// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup;

/**
 * Empty here, unlike the SDK's.
 */
public class NetworkingLinkLoginWarmupState {
}
