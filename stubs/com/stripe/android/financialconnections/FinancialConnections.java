// Stand-in for the Stripe Android SDK's FinancialConnections: holds the app's flow event listener.
package com.stripe.android.financialconnections;

import com.stripe.android.financialconnections.analytics.FinancialConnectionsEvent;
import com.stripe.android.financialconnections.analytics.FinancialConnectionsEventListener;

public final class FinancialConnections {
    private static FinancialConnectionsEventListener eventListener;

    private FinancialConnections() {
    }

    public static void setEventListener(FinancialConnectionsEventListener listener) {
        eventListener = listener;
    }

    public static void clearEventListener() {
        eventListener = null;
    }

    static void emitEvent(FinancialConnectionsEvent event) {
        FinancialConnectionsEventListener listener = eventListener;
        if (listener != null) {
            listener.onEvent(event);
        }
    }
}
