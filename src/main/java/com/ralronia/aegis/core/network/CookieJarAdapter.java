/*
 * Wraps a JavaNetCookieJar built over the given CookieHandler and forwards both CookieJar calls to
 * it unchanged, so OkHttp stores response cookies in the handler and reads request cookies back
 * from it.
 */
package com.ralronia.aegis.core.network;

import java.net.CookieHandler;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.java.net.cookiejar.JavaNetCookieJar;

/**
 * Lets OkHttp keep its cookies in a java.net CookieHandler, so they are shared with the code that
 * reads the same handler (hands on to OkHttp's JavaNetCookieJar).
 */
public final class CookieJarAdapter implements CookieJar {
    /**
     * Built once per adapter; every call goes through this delegate, which converts between OkHttp
     * cookies and the handler's header form.
     */
    private final CookieJar cookieJar;

    public CookieJarAdapter(CookieHandler cookieHandler) {
        this.cookieJar = new JavaNetCookieJar(cookieHandler);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieJar.saveFromResponse(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieJar.loadForRequest(url);
    }
}
