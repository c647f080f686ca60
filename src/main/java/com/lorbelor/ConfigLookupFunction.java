/*
 * Adapts a one-argument Kotlin function taking a String key into a config lookup over the same
 * ReadableMap and LinkedHashMap. Kind 0 routes to PaymentElementConfigKt and any other value
 * routes to PaymentSheetManagerKt.
 */
package com.lorbelor;

import com.facebook.react.bridge.ReadableMap;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class ConfigLookupFunction implements Function1 {
    public final int kind;
    public final LinkedHashMap extras;
    public final ReadableMap readableMap;

    /**
     * The arguments come in a different order from the fields, with kind last.
     */
    public ConfigLookupFunction(ReadableMap readableMap2, LinkedHashMap linkedHashMap, int i) {
        this.kind = i;
        this.readableMap = readableMap2;
        this.extras = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LinkedHashMap linkedHashMap = this.extras;
        ReadableMap readableMap2 = this.readableMap;
        // The argument is cast to String before either branch runs.
        String str = (String) obj;
        switch (i) {
            case 0:
                return PaymentElementConfigKt.lookupConfigValue(readableMap2, linkedHashMap, str);
            default:
                return PaymentSheetManagerKt.lookupConfigValue(readableMap2, linkedHashMap, str);
        }
    }
}
