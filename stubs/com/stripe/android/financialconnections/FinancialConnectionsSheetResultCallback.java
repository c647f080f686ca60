// Stand-in for the Stripe Android SDK's FinancialConnectionsSheetResultCallback.
package com.stripe.android.financialconnections;

public interface FinancialConnectionsSheetResultCallback {
    void onFinancialConnectionsSheetResult(FinancialConnectionsSheetResult result);
}
