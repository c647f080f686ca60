/*
 * A package-private contract: put and patch throw MalformedURLException when the URL cannot be
 * parsed, and only put answers back through a callback.
 */
package com.ralronia.aegis.core.telemetry;

import java.net.MalformedURLException;

/**
 * Sends a session's requests to the stats server: put creates the session and reports its id,
 * patch sends a JSON-Patch update, close stops the sender.
 */
interface RequestHandlerApi {
    void put(String url, String data, RequestBuilder.Callback2 callback) throws MalformedURLException;

    void patch(String url, String payload) throws MalformedURLException;

    void close();
}
