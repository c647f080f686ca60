// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.presentation.Async): only the members the bundled fragments call.
package com.stripe.android.financialconnections.presentation;

public class Async {
    public static class Success {
    }
}
