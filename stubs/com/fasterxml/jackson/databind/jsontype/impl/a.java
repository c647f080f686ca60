/*
 * Stand-in for a minifier's outlined builder helpers that the code calls under this short name
 * (it exists in no library): maps, JSON objects and strings from their parts.
 */
package com.fasterxml.jackson.databind.jsontype.impl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class a {
    private a() {
    }

    /** A map of one entry. */
    public static Map<String, Object> k(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** A JSON object of two pairs. */
    public static JSONObject p(String k1, Object v1, String k2, Object v2) throws JSONException {
        return new JSONObject().put(k1, v1).put(k2, v2);
    }

    /** prefix + the class's simple name + suffix. */
    public static StringBuilder j(String prefix, Class<?> type, String suffix) {
        return new StringBuilder().append(prefix).append(type.getSimpleName()).append(suffix);
    }
}
