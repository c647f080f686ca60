// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.inline.InlineSignupViewState): only the members the bundled fragments call.
package com.stripe.android.link.ui.inline;

public class InlineSignupViewState {
}
