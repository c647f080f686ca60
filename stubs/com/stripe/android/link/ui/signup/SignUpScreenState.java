// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.signup.SignUpScreenState): only the members the bundled fragments call.
package com.stripe.android.link.ui.signup;

public class SignUpScreenState {
}
