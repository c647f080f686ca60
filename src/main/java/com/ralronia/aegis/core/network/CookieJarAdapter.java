package com.ralronia.aegis.core.network;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Lets OkHttp keep its cookies in a java.net CookieHandler, so they are shared with the code that
 * reads the same handler.
 */
public final class CookieJarAdapter implements CookieJar {
    private final CookieHandler cookieHandler;

    public CookieJarAdapter(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> headers = new ArrayList<>();
        for (Cookie cookie : cookies) {
            headers.add(cookie.toString());
        }
        try {
            cookieHandler.put(url.uri(), Collections.singletonMap("Set-Cookie", headers));
        } catch (IOException ignored) {
            // a cookie that can't be kept is dropped
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        try {
            Map<String, List<String>> headers = cookieHandler.get(url.uri(), Collections.emptyMap());
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (!"Cookie".equalsIgnoreCase(entry.getKey()) && !"Cookie2".equalsIgnoreCase(entry.getKey())) continue;
                for (String header : entry.getValue()) {
                    for (String pair : header.split(";")) {
                        int eq = pair.indexOf('=');
                        if (eq <= 0) continue;
                        cookies.add(new Cookie.Builder().domain(url.host()).name(pair.substring(0, eq).trim())
                                .value(pair.substring(eq + 1).trim()).build());
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            return Collections.emptyList();
        }
        return cookies;
    }
}
