/*
 * A single-method callback that gets the failing request's URL together with its exception.
 */
package com.ralronia.aegis.core.network;

/**
 * Told of each failed request: the URL it went to and what went wrong.
 */
public interface ErrorListener {
    void onError(String url, Exception exception);
}
