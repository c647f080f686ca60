// Stand-in for the Stripe Android SDK (com.stripe.android.link.ScreenState): only the members the bundled fragments call.
package com.stripe.android.link;

public class ScreenState {
}
