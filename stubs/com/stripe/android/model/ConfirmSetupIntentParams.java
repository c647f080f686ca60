// Stand-in for the Stripe Android SDK (com.stripe.android.model.ConfirmSetupIntentParams): only the members the bundled fragments call.
package com.stripe.android.model;

public class ConfirmSetupIntentParams {
}
