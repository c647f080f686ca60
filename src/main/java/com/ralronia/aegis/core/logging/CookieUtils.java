/*
 * Reads cookie state without ever throwing: a missing handler, a bad URL or a handler failure all
 * give an empty string.
 */
package com.ralronia.aegis.core.logging;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads the cookies that the process-wide {@link CookieHandler} keeps for a URL.
 */
public final class CookieUtils {
    private CookieUtils() {
    }

    /** The "Cookie" header value for the URL, or "" when there are none. */
    public static String getCookies(String url) {
        CookieHandler handler = CookieHandler.getDefault();
        if (handler == null) return "";
        try {
            // An empty request-header map is passed, so the handler answers only from its stored
            // cookies.
            Map<String, List<String>> headers = handler.get(URI.create(url), Collections.emptyMap());
            List<String> cookies = headers.get("Cookie");
            // Several values are joined with "; ", e.g. ["a=1", "b=2"] gives "a=1; b=2".
            return cookies == null ? "" : String.join("; ", cookies);
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }
}
