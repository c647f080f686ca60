/*
 * Provides a media3 DataSource that chooses a backend each time open is called. HTTP and HTTPS
 * URIs go to Cronet when an engine was given and its source could be built, and drop back to
 * OkHttp on connection-level failures. Every other scheme goes to a FileDataSource. open records
 * the chosen backend in currentSource, and read, getUri, getResponseHeaders and close all delegate
 * to it. OkHttp gets cookies from a cookie jar over the process CookieManager, while Cronet
 * requests get a cookie header from CookieUtils.
 */
package com.ralronia.aegis.core.appinfo;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cronet.CronetDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import java.io.IOException;
import java.net.ConnectException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.chromium.net.CronetEngine;

import com.ralronia.aegis.core.logging.CookieUtils;
import com.ralronia.aegis.core.network.CookieJarAdapter;

public class FallbackDataSource extends BaseDataSource {
    /**
     * Each createDataSource call builds a new instance, with its own OkHttp client.
     */
    public static final class Factory2 implements DataSource.Factory {
        /**
         * Only the OkHttp source receives this user agent; the Cronet source is built without it.
         */
        private String userAgent;
        private final CronetEngine cronetEngine;

        public Factory2(CronetEngine cronetEngine) {
            this.cronetEngine = cronetEngine;
        }

        /**
         * Returns the factory for chaining. It only affects sources created after the call.
         */
        public Factory2 setUserAgent2(String ua) {
            userAgent = ua;
            return this;
        }

        @Override
        public FallbackDataSource createDataSource() {
            return new FallbackDataSource(userAgent, cronetEngine);
        }
    }

    /** Runs Cronet callbacks for all instances. */
    private static final ExecutorService CRONET_EXECUTOR = Executors.newSingleThreadExecutor();

    private final OkHttpDataSource okHttpSource;
    private HttpDataSource cronetSource;
    private final FileDataSource fileSource;
    /**
     * Null until open succeeds. read and getUri use it without a check, so they need a successful
     * open first.
     */
    private DataSource currentSource;
    /**
     * Set from the URI before any backend is tried, so it holds the last requested scheme even
     * when that open failed.
     */
    public String scheme;

    public FallbackDataSource(String userAgent, CronetEngine cronetEngine) {
        // false tells BaseDataSource this source is not flagged as a network source.
        super(false);

        // Set up OkHttp client
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        // The cast above requires any installed default handler to be a CookieManager. If none is
        // installed, a private one is created instead.
        if (cookieManager == null) {
            cookieManager = createDefaultCookieManager();
        }
        // Prefers HTTP/2 with HTTP/1.1 as fallback, and lets OkHttp retry failed connections
        // itself.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJarAdapter(cookieManager))
                .retryOnConnectionFailure(true)
                .protocols(Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1)))
                .build();

        HttpDataSource cronetDataSource = null;
        if (cronetEngine == null) {
            cronetDataSource = null;
        } else {
            // If building the Cronet source throws anything, cronetSource is left null and all
            // HTTP traffic goes to OkHttp.
            try {
                cronetDataSource = new CronetDataSource.Factory(cronetEngine, CRONET_EXECUTOR).createDataSource();
            } catch (Throwable t) {
                cronetDataSource = null;
            }
        }

        this.cronetSource = cronetDataSource;

        okHttpSource = new OkHttpDataSource
                .Factory(okHttpClient)
                .setUserAgent(userAgent)
                .createDataSource();
        fileSource = new FileDataSource.Factory().createDataSource();
    }

    /**
     * ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that set them.
     */
    private CookieManager createDefaultCookieManager() {
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        return cookieManager;
    }

    /**
     * Unwraps a Cronet OpenException to its cause, then falls back on protocol, TLS handshake,
     * timeout, connect and unknown-host errors, or any message mentioning Cronet. Everything else
     * returns false. For example, an OpenException with no cause gives a null cause, so no test
     * matches and it is rethrown.
     */
    private boolean shouldFallback(Exception e) {
        Throwable cause = (e instanceof CronetDataSource.OpenException) ? e.getCause() : e;

        if (cause instanceof ProtocolException) return true;
        if (cause instanceof SSLHandshakeException) return true;
        if (cause != null && cause.getMessage() != null) {
            String msg = cause.getMessage();
            if (msg.contains("Cronet") || msg.contains("cronet")) return true;
        }
        if (cause instanceof SocketTimeoutException) return true;
        if (cause instanceof ConnectException || cause instanceof UnknownHostException) return true;

        // All other exceptions, don't fall back
        return false;
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException {
        String scheme = dataSpec.uri.getScheme();
        this.scheme = scheme;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            if (cronetSource != null) {
                try {
                    String url = dataSpec.uri.toString();
                    // The Cronet source has no link to the OkHttp cookie jar, so cookies are added
                    // as a request header. getCookies must not return null here.
                    String cookies = CookieUtils.getCookies(url);
                    if (!cookies.isEmpty()) {
                        cronetSource.setRequestProperty("cookie", cookies);
                    }
                    long result = cronetSource.open(dataSpec);
                    currentSource = cronetSource;
                    return result;
                } catch (Exception e) {
                    // The same DataSpec is retried through OkHttp, and an OkHttp failure
                    // propagates to the caller. Errors that do not qualify for fallback are
                    // rethrown unchanged.
                    if (shouldFallback(e)) {
                        long result = okHttpSource.open(dataSpec);
                        currentSource = okHttpSource;
                        return result;
                    } else {
                        throw e;
                    }
                }
            } else {
                long result = okHttpSource.open(dataSpec);
                currentSource = okHttpSource;
                return result;
            }
        } else {
            // Any scheme other than http or https, including a null scheme, goes here. For
            // example, "/sdcard/a.mp4" has no scheme and is read as a file.
            long result = fileSource.open(dataSpec);
            currentSource = fileSource;
            return result;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return currentSource.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return currentSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // Before any open this returns an empty map rather than failing.
        DataSource source = currentSource;
        if (source == null) {
            return new HashMap<>();
        } else {
            return source.getResponseHeaders();
        }
    }

    @Override
    public void close() throws IOException {
        // currentSource is not cleared here, so headers and URI still come from the last backend
        // after close.
        DataSource source = currentSource;
        if (source != null) {
            source.close();
        }
    }

}
