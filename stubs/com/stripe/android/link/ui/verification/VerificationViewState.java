// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.verification.VerificationViewState): only the members the bundled fragments call.
package com.stripe.android.link.ui.verification;

public class VerificationViewState {
}
