/*
 * Builds the two map shapes the module uses to resolve JS promises, so failures are resolved
 * rather than rejected.
 */
package com.lorbelor.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/** The maps that settle a JS promise: {error: {code, message}} or {key: value}. */
public final class Errors {
    private Errors() {
    }

    public static WritableMap createError(String code, String message) {
        WritableMap details = Arguments.createMap();
        details.putString("code", code);
        details.putString("message", message);
        WritableMap error = Arguments.createMap();
        // For example, createError("Canceled", "x") gives {error: {code: "Canceled", message:
        // "x"}}.
        error.putMap("error", details);
        return error;
    }

    public static WritableMap createResult(String key, WritableMap value) {
        WritableMap result = Arguments.createMap();
        // value is placed under key as given, for example {paymentOption: {label}}.
        result.putMap(key, value);
        return result;
    }
}
