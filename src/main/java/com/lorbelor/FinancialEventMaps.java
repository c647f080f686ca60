/*
 * Converts a Financial Connections event into the map that the module emits as
 * onFinancialConnectionsEvent; both bank managers share it.
 */
package com.lorbelor;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.stripe.android.financialconnections.analytics.FinancialConnectionsEvent;

import java.util.Map;

/** Sends a bank linking flow event to JS as {name, metadata}. */
final class FinancialEventMaps {
    private FinancialEventMaps() {
    }

    static void emit(StripeSdkModule module, FinancialConnectionsEvent event) {
        WritableMap metadata = Arguments.createMap();
        for (Map.Entry<String, Object> entry : event.getMetadata().entrySet()) {
            // Every metadata value is turned into text by String.valueOf, so a Boolean true
            // arrives in JS as "true" and a null value as "null".
            metadata.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        WritableMap map = Arguments.createMap();
        map.putString("name", event.getName());
        map.putMap("metadata", metadata);
        module.sendEvent("onFinancialConnectionsEvent", map);
    }
}
