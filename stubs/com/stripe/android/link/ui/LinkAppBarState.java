// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.LinkAppBarState): only the members the bundled fragments call.
package com.stripe.android.link.ui;

public class LinkAppBarState {
}
