// Stand-in for the Stripe Android SDK (com.stripe.android.uicore.image.StripeImageLoader): only the members the bundled fragments call.
package com.stripe.android.uicore.image;

public class StripeImageLoader {
    public StripeImageLoader() {
    }

    /**
     * Ignores the context, unlike the SDK's loader.
     */
    public StripeImageLoader(android.content.Context context) {
    }
}
