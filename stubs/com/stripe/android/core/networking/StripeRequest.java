// Stand-in for the Stripe Android SDK (com.stripe.android.core.networking.StripeRequest): only the members the bundled fragments call.
package com.stripe.android.core.networking;

public class StripeRequest {
}
