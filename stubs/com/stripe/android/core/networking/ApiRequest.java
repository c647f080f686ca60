// Stand-in for the Stripe Android SDK (com.stripe.android.core.networking.ApiRequest): only the members the bundled fragments call.
package com.stripe.android.core.networking;

public class ApiRequest {
    public static class Options {
    }
}
