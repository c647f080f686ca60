// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult): only the members the bundled fragments call.
package com.stripe.android.financialconnections.launcher;

/**
 * Failed holds no error, unlike the SDK's.
 */
public class FinancialConnectionsSheetActivityResult {
    public static class Failed {
    }
}
