// Stand-in for the Stripe Android SDK (com.stripe.android.link.LinkScreen): only the members the bundled fragments call.
package com.stripe.android.link;

public class LinkScreen {
    public static class UpdateCard {
        public static class BillingDetailsUpdateFlow {
        }
    }
}
