// Stand-in for the Stripe Android SDK's FinancialConnectionsEventListener: told each flow event.
package com.stripe.android.financialconnections.analytics;

public interface FinancialConnectionsEventListener {
    void onEvent(FinancialConnectionsEvent event);
}
