// Stand-in for the Stripe Android SDK (com.stripe.android.core.networking.DefaultStripeNetworkClient): only the members the bundled fragments call.
package com.stripe.android.core.networking;

public class DefaultStripeNetworkClient {
    public static Object a(Object... p) { return standin.FragmentCalls.note("DefaultStripeNetworkClient.a", p); }
}
