/*
 * Performs one HTTP GET on its own worker thread and posts the result to a Handler on the Looper
 * of the thread that called start. start stores the URL, target and callback in fields shared by
 * the worker and the delivery runnables, then posts fetch to the worker. fetch sends status 200 to
 * notifySuccess and every other outcome to notifyError. Both post back through the captured
 * handler. Delivery and release lock the same instance, so a release that runs first makes pending
 * results be dropped.
 */
package com.ralronia.aegis.core.playback2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.ralronia.aegis.core.network.HttpClient;
import com.ralronia.aegis.core.response.VdoApiResponse;

import java.net.URL;

public final class MediaFetcher {
    /**
     * Null until start and cleared again by release; the delivery runnables check it under the
     * lock, so a null here means results are dropped.
     */
    private ResultCallback callback = null;
    /**
     * Created in start from the caller's Looper, so notifySuccess and notifyError only work after
     * start has run.
     */
    private Handler handler;
    private Object callbackTarget;
    private String url;
    /**
     * Started in the constructor and stopped only by release; it runs every fetch, one at a time.
     */
    private final HandlerThread workerThread;
    private final Handler workerHandler;

    public MediaFetcher() {
        HandlerThread handlerThread = new HandlerThread("MF");
        this.workerThread = handlerThread;
        handlerThread.start();
        this.workerHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Runs on the worker thread. Status 200 reports the body as success. A non-200 response
     * reports its code, with the exception when one is present and otherwise the error message.
     * Anything thrown here is reported as code -1. For example, a 404 with no exception gives
     * onFailure(target, 404, message, null).
     */
    private static void fetch(MediaFetcher mediaFetcher) {
        VdoApiResponse vdoApiResponse;
        try {
            URL url = new URL(mediaFetcher.url);
            HttpClient httpClient = new HttpClient();
            vdoApiResponse = httpClient.get(url);
            int code = vdoApiResponse.getCode();
            if (code == 200) {
                mediaFetcher.notifySuccess(code, vdoApiResponse.getBody());
            } else {
                Exception exception = vdoApiResponse.getException();
                if (exception != null) {
                    Log.e("MF", "error: " + exception + "\n" + Log.getStackTraceString(exception));
                    mediaFetcher.notifyError(code, null, exception);
                } else {
                    mediaFetcher.notifyError(code, vdoApiResponse.getErrorMessage(), null);
                }
            }
        } catch (Exception exception) {
            Log.e("MF", "error: " + exception + "\n" + Log.getStackTraceString(exception));
            // -1 marks that no HTTP status was obtained, matching the onFailure contract.
            mediaFetcher.notifyError(-1, null, exception);
        }
    }

    /**
     * Reports a RuntimeException that escaped fetch the same way as a local failure, with code -1
     * and no message.
     */
    private static final void failWith(MediaFetcher this_, RuntimeException e) {
        this_.notifyError(-1, null, (Throwable)e);
    }

    /**
     * Holding the lock means a delivery runnable either finishes before the callback is cleared or
     * sees null afterwards. quit also discards a fetch that has not started yet.
     */
    public synchronized void release() {
        this.callback = null;
        this.workerThread.quit();
    }

    /**
     * Each call overwrites the shared fields. A fetch that is still running reads url and delivers
     * to whatever callback and target are set when its result is posted.
     */
    public synchronized void start(String url, Object target, ResultCallback callback) {
        this.handler = new Handler(Looper.myLooper());
        this.url = url;
        this.callbackTarget = target;
        this.callback = callback;
        this.workerHandler.post(new Runnable() {
            @Override
            public void run() {
                MediaFetcher fetcherTask = MediaFetcher.this;
                try {
                    MediaFetcher.fetch(fetcherTask);
                }
                catch (RuntimeException e2) {
                    Log.e("MF", Log.getStackTraceString(e2));
                    MediaFetcher.failWith(fetcherTask, e2);
                }
            }
        });
    }

    private void notifySuccess(final int code, final String responseString) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Takes the same lock as release and start, so callback and callbackTarget are
                // read as a consistent pair.
                synchronized (MediaFetcher.this) {
                    if (callback != null) {
                        callback.onSuccess(callbackTarget, code, responseString);
                    }
                }
            }
        });
    }

    private void notifyError(final int code, final String responseString, final Throwable e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (MediaFetcher.this) {
                    if (callback != null) {
                        callback.onFailure(callbackTarget, code, responseString, e);
                    }
                }
            }
        });
    }

    /**
     *  Callback interface used to notify successful or failed api request.
     */
    public interface ResultCallback {
        /**
         *  Notifies successful api response.
         *
         *  @param target - Target object
         *  @param code - HTTP Code from response
         *  @param responseString - Response body
         */
        void onSuccess(Object target, int code, String responseString);

        /**
         *  Notifies failed api request.
         *
         *  @param target - Target object
         *  @param code - HTTP Code, or -1 if no response was received
         *  @param responseString - Error message, may be null
         *  @param t - A throwable instance {@link Throwable}, may be null
         */
        void onFailure(Object target, int code, String responseString, Throwable t);
    }
}
