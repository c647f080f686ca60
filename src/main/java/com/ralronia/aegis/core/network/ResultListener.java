package com.ralronia.aegis.core.network;

import java.io.IOException;

/**
 * The outcome of an asynchronous request: exactly one of the three is called.
 */
public interface ResultListener {
    /** A 2xx response with its body. */
    void onSuccess(int responseCode, String responseBody);

    /** A response outside 2xx, with its body as the message. */
    void onError(int responseCode, String responseMessage);

    /** No response: the request failed on the way. */
    void onFailure(IOException exception);
}
