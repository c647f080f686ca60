// Stand-in for the Stripe Android SDK (com.stripe.android.common.spms.CvcFormHelper): only the members the bundled fragments call.
package com.stripe.android.common.spms;

public class CvcFormHelper {
    public static class State {
    }
}
