// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.FinancialConnectionsSheetState): only the members the bundled fragments call.
package com.stripe.android.financialconnections;

public class FinancialConnectionsSheetState {
}
