// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton): only the members the bundled fragments call.
package com.stripe.android.financialconnections.ui.components;

public class FinancialConnectionsButton {
    public static class Type {
    }
}
