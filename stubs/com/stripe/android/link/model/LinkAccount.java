// Stand-in for the Stripe Android SDK (com.stripe.android.link.model.LinkAccount): only the members the bundled fragments call.
package com.stripe.android.link.model;

public class LinkAccount {
}
