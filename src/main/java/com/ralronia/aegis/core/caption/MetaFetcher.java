/*
 * Requests a metadata URL on a private worker thread and delivers the outcome to a listener on the
 * thread that called start. start records the URL, user agent, caller data and listener, then
 * posts the request to the worker. The HTTP result, each host error reported through hostChecker,
 * and runtime failures are all turned into posts to the callback handler. Every notify method
 * reads the listener under the object's lock, so once stop clears it, results still queued are
 * dropped. stop also quits the worker thread, so work posted afterwards is not run.
 */
package com.ralronia.aegis.core.caption;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.network.ErrorListener;
import com.ralronia.aegis.core.network.HttpClient;
import com.ralronia.aegis.core.network.ResultListener;
import com.ralronia.aegis.core.logging.Logger2;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class MetaFetcher {

  public interface MetaListener {

    void onMetaNotReceived(
        Object extra,
        int status,
        String errorMessage,
        Throwable cause,
        String requestUrl,
        String userAgent
    );

    void onMetaReceived(
        Object extra,
        int status,
        String responseBody,
        long delay,
        String requestUrl,
        String userAgent
    );

    void onMetaUrlFailed(
        Object extra,
        int status,
        String requestUrl,
        boolean retryable,
        String message
    );
  }

  private final HandlerThread workerThread;
  private final Handler workerHandler;
  /**
   * Bound to the Looper of start's caller, so every listener callback runs on that thread.
   */
  private Handler callbackHandler;
  private String metaUrl;
  private String userAgent;
  private Object clientData;
  private MetaListener listener = null;
  private Context context;

  /**
   * Given to HttpClient alongside the host list; each error it reports is forwarded as
   * onMetaUrlFailed with status -1.
   */
  private final ErrorListener hostChecker = (url, exception) -> reportException(url, exception);

  public MetaFetcher(Context context) {
    this.context = context;
    workerThread = new HandlerThread("MF");
    workerThread.start();
    workerHandler = new Handler(workerThread.getLooper());
  }

  public synchronized void start(
      String url,
      String userAgent,
      Object extra,
      MetaListener listener
  ) {
    // The calling thread needs a Looper, because all callbacks are queued on it.
    callbackHandler = new Handler(Looper.myLooper());

    metaUrl = url;
    // When no user agent is given, the system language tag is sent in its place.
    if (userAgent == null) {
      userAgent = PlayerUtils.getSystemLanguageTag();
    }

    this.userAgent = userAgent;

    clientData = extra;
    this.listener = listener;

    // The network call runs on the worker thread, which keeps it off the caller's thread.
    workerHandler.post(() -> {
      safeRequestMeta();
    });
  }

  public synchronized void stop() {
    this.listener = null;
    workerThread.quit();
  }

  /**
   * RuntimeExceptions from requestMeta become onMetaNotReceived with status -1 instead of ending
   * the worker thread.
   */
  private void safeRequestMeta() {
    try {
      requestMeta();
    } catch (RuntimeException e) {
      Logger2.error("MF", Log.getStackTraceString(e));
      postMetaNotReceived(-1, null, e);
    }
  }

  private void requestMeta() {
    List<String> hosts = new ArrayList<>();
    // The host list holds one entry, the host of a fixed base address, whatever metaUrl is.
    String metaUrlHost = Uri.parse("https://meta.media-vendor.example").getHost();
    hosts.add(metaUrlHost);
    // Taken before the client is built, so the reported delay covers client setup plus the
    // request; for example, a start at 1000 ms and a success at 1350 ms gives 350.
    final long start = System.currentTimeMillis();
    HttpClient httpClient = new HttpClient(context, hosts,
        hostChecker, userAgent);
    try {
      httpClient.request(new URL(metaUrl),
          new ResultListener() {
            @Override
            public void onSuccess(int code, String body) {
              long delay = System.currentTimeMillis() - start;
              postMetaReceived(code, body, delay);
            }

            @Override
            public void onError(int code, String message) {
              postMetaNotReceived(code, message, null);
            }

            @Override
            public void onFailure(IOException exception) {
              // Both posts go to the same handler in this order, so the listener sees
              // onMetaUrlFailed before onMetaNotReceived.
              postUrlFailed(-1, metaUrl, exception.getMessage());
              postMetaNotReceived(-1, null, exception);
            }
          }
      );
    } catch (Throwable throwable) {
      // Errors thrown here are logged and reported to the listener as meta not received.
      Log.e("MF", Log.getStackTraceString(throwable));
      postMetaNotReceived(-1, null, throwable);
    }
  }

  private void reportException(final String url, final Exception e) {
    this.postUrlFailed(-1, url, e.getMessage());
  }

  private void postMetaReceived(
      int code,
      String responseBody,
      long delay
  ) {
    // Hops back to the caller's thread; the listener is checked there under the lock, not at
    // posting time.
    callbackHandler.post(() -> {
      notifyMetaReceived(code, responseBody, delay);
    });
  }

  private void notifyMetaReceived(int code, String responseBody, long delay) {
    synchronized (this) {
      if (this.listener != null) {
        this.listener.onMetaReceived(
            this.clientData,
            code,
            responseBody,
            delay,
            this.metaUrl,
            this.userAgent
        );
      }

    }
  }

  private void postMetaNotReceived(
      int code,
      String message,
      Throwable e
  ) {
    callbackHandler.post(() -> {
      notifyMetaNotReceived(code, message, e);
    });
  }

  private void notifyMetaNotReceived(int code, String message, Throwable e) {
    synchronized (this) {
      if (listener != null) {
        listener.onMetaNotReceived(
            this.clientData,
            code,
            message,
            e,
            this.metaUrl,
            this.userAgent
        );
      }

    }
  }

  private void postUrlFailed(int code, String url, String message) {
    this.callbackHandler.post(() -> {
      this.notifyMetaUrlFailed(code, url, message);
    });
  }

  private void notifyMetaUrlFailed(int code, String url, String message) {
    synchronized (this) {
      if (this.listener != null) {
        // The retryable flag is passed as false in every case.
        this.listener.onMetaUrlFailed(this.clientData, code, url, false, message);
      }

    }
  }
}
