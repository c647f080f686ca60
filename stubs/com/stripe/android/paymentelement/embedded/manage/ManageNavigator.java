// Stand-in for the Stripe Android SDK (com.stripe.android.paymentelement.embedded.manage.ManageNavigator): only the members the bundled fragments call.
package com.stripe.android.paymentelement.embedded.manage;

public class ManageNavigator {
    public static class Screen {
    }
}
