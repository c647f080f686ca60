// Stand-in for the Stripe Android SDK (com.stripe.android.CardFundingFilter): only the members the bundled fragments call.
package com.stripe.android;

public class CardFundingFilter {
}
