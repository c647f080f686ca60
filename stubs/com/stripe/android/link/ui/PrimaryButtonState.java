// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.PrimaryButtonState): only the members the bundled fragments call.
package com.stripe.android.link.ui;

public class PrimaryButtonState {
}
