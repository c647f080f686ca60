// Stand-in for the Stripe Android SDK's FinancialConnectionsEvent: an event of the bank linking flow.
package com.stripe.android.financialconnections.analytics;

import java.util.Map;

public final class FinancialConnectionsEvent {
    private final String name;
    private final Map<String, Object> metadata;

    public FinancialConnectionsEvent(String name, Map<String, Object> metadata) {
        this.name = name;
        this.metadata = metadata;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }
}
