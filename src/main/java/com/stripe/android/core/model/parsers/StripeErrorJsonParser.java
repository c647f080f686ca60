/*
 * A single static helper, a, that reduces one field of a JSON object to a non-empty string or
 * null.
 */
package com.stripe.android.core.model.parsers;

import org.json.JSONObject;

/**
 * Reads the optional fields of an error object in an API reply.
 */
public final class StripeErrorJsonParser {
    private StripeErrorJsonParser() {
    }

    /**
     * The value of the named field as a string; null where the field is missing, JSON null or
     * empty.
     */
    public static String a(JSONObject json, String field) {
        if (json.isNull(field)) {
            return null;
        }
        // optString turns a non-string value into its text, so a number 42 comes back as "42".
        String value = json.optString(field);
        return value.isEmpty() ? null : value;
    }
}
