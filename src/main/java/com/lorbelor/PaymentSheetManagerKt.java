/*
 * Reads one config key from the JS map and keeps any non-null value in extras.
 */
package com.lorbelor;

import com.facebook.react.bridge.ReadableMap;

import java.util.LinkedHashMap;

/** The PaymentSheet config rule: a key's value is the one JS gave, kept in extras as found. */
public final class PaymentSheetManagerKt {
    private PaymentSheetManagerKt() {
    }

    public static Object lookupConfigValue(ReadableMap map, LinkedHashMap extras, String key) {
        Object value = map.hasKey(key) ? map.toHashMap().get(key) : null;
        // A missing key and a key set to null both return null and leave extras unchanged.
        if (value != null) {
            extras.put(key, value);
        }
        return value;
    }
}
