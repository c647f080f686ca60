/*
 * Sends telemetry PATCH and PUT requests off the caller's thread. patch and put parse the URL
 * right away and wrap it with the payload and callback in a RequestMessage. They send it to a
 * Handler on a private HandlerThread. handleMessage dispatches by message type to doPatch or
 * doPut, which call HttpClient.executePlain with an empty header set. Messages are handled one at
 * a time in send order. A PATCH result is only logged on failure. A PUT result is turned into a
 * session id passed to the callback.
 */
package com.ralronia.aegis.core.telemetry;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.ralronia.aegis.core.network.HttpClient;
import com.ralronia.aegis.core.network.HttpMethod;
import com.ralronia.aegis.core.response.VdoApiResponse;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Default request handler. Performs network operations on a worker thread using {@link
 *  HttpClient}.
 */
class RequestHandler implements RequestHandlerApi, Handler.Callback {
    /**
     * An empty header set built once and reused for every request.
     */
    private Headers headers = new Headers.Builder().build();
    private final HttpClient builder = new HttpClient();

    /**
     * Started in the constructor. Messages keep being processed until close is called.
     */
    private final HandlerThread thread = new HandlerThread("DefaultRH:NetworkThread");
    private final Handler handler;

    public RequestHandler() {
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public void close() {
        // quitSafely lets messages already in the queue run before the looper stops.
        thread.quitSafely();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false for an unknown type passes the message on to the Handler's own
        // handleMessage.
        boolean handled = true;

        switch (message.what) {
            case RequestMessage.PATCH:
                RequestMessage patchMessage = (RequestMessage) message.obj;
                doPatch(patchMessage.url, patchMessage.payload);
                break;

            case RequestMessage.PUT:
                RequestMessage putMessage = (RequestMessage) message.obj;
                doPut(putMessage.url, putMessage.payload, putMessage.callback);
                break;

            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public void patch(String url, String payload) throws MalformedURLException {
        // new URL runs on the caller's thread, so a malformed URL throws here and nothing is
        // queued.
        URL requestUrl = new URL(url);
        RequestMessage requestMessage = new RequestMessage(requestUrl, payload, null);
        handler.obtainMessage(RequestMessage.PATCH, requestMessage).sendToTarget();
    }

    private void doPatch(URL url, String payload) {
        VdoApiResponse response = builder.executePlain(url, HttpMethod.PATCH, headers, payload);
        if (response.getException() != null) {
            DeviceInfo.logError("DefaultRH", Log.getStackTraceString(response.getException()));
        }
    }

    @Override
    public void put(String url, String data, RequestBuilder.Callback2 callback) throws MalformedURLException {
        URL requestUrl = new URL(url);
        RequestMessage message = new RequestMessage(requestUrl, data, callback);
        handler.obtainMessage(RequestMessage.PUT, message).sendToTarget();
    }

    /**
     * Calls the callback once on the worker thread. It gets the parsed session on success, and
     * null when the request fails or the body lacks a "session" string. A failure without an
     * exception is not logged.
     */
    private void doPut(URL url, String payload, RequestBuilder.Callback2 callback) {
        VdoApiResponse response = builder.executePlain(url, HttpMethod.PUT, headers, payload);

        if (!response.isSuccessful()) {
            if (response.getException() != null) {
                DeviceInfo.logError("DefaultRH", Log.getStackTraceString(response.getException()));
            }
            deliverSession(null, callback);
        } else {
            try {
                String session = parseSession(response.getBody());
                deliverSession(session, callback);
            } catch (JSONException e) {
                DeviceInfo.logError("DefaultRH", Log.getStackTraceString(e));
                deliverSession(null, callback);
            }
        }
    }

    /**
     * Catching here keeps a throwing callback from ending the worker looper. A null callback
     * throws NullPointerException, which is also caught and logged.
     */
    private void deliverSession(String session, RequestBuilder.Callback2 callback) {
        try {
            callback.onComplete(session);
        } catch (Exception e) {
            DeviceInfo.logError("DefaultRH", "init callback failure " + Log.getStackTraceString(e));
        }
    }

    private String parseSession(String jsonBody) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonBody);
        return jsonObject.getString("session");
    }

    /**
     *  Holder class for data passed to the worker thread.
     */
    public static class RequestMessage {
        /**
         * Used as Message.what values to choose the handler branch.
         */
        public static final int PUT = 1;
        public static final int PATCH = 2;
        public final URL url;
        public final String payload;
        public final RequestBuilder.Callback2 callback;

        public RequestMessage(URL url, String payload, RequestBuilder.Callback2 callback) {
            this.url = url;
            this.payload = payload;
            this.callback = callback;
        }
    }
}
