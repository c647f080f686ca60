/*
 * PaymentElement config lookup that puts extras in front of the PaymentSheet rule.
 */
package com.lorbelor;

import com.facebook.react.bridge.ReadableMap;

import java.util.LinkedHashMap;

/** The PaymentElement config rule: a value already in extras stands; else the PaymentSheet rule. */
public final class PaymentElementConfigKt {
    private PaymentElementConfigKt() {
    }

    public static Object lookupConfigValue(ReadableMap map, LinkedHashMap extras, String key) {
        // Once PaymentSheetManagerKt has stored a key, later lookups return the stored value and
        // never read map again.
        if (extras.containsKey(key)) {
            return extras.get(key);
        }
        return PaymentSheetManagerKt.lookupConfigValue(map, extras, key);
    }
}
