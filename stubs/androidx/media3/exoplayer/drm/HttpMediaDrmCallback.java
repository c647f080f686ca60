// Stand-in for media3's HttpMediaDrmCallback: POSTs key and provisioning requests over HTTP.
package androidx.media3.exoplayer.drm;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class HttpMediaDrmCallback implements MediaDrmCallback {
    private final DataSource.Factory dataSourceFactory;
    private final String defaultLicenseUrl;
    private final boolean forceDefaultLicenseUrl;
    private final Map<String, String> keyRequestProperties = new HashMap<>();

    public HttpMediaDrmCallback(String defaultLicenseUrl, boolean forceDefaultLicenseUrl,
                                DataSource.Factory dataSourceFactory) {
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void setKeyRequestProperty(String name, String value) {
        synchronized (keyRequestProperties) {
            keyRequestProperties.put(name, value);
        }
    }

    public void clearKeyRequestProperty(String name) {
        synchronized (keyRequestProperties) {
            keyRequestProperties.remove(name);
        }
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request)
            throws MediaDrmCallbackException {
        String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData(), StandardCharsets.UTF_8);
        return executePost(url, null, Collections.emptyMap());
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        String url = request.getLicenseServerUrl();
        if (forceDefaultLicenseUrl || url == null || url.isEmpty()) {
            url = defaultLicenseUrl;
        }
        if (url == null || url.isEmpty()) {
            throw new MediaDrmCallbackException(new DataSpec.Builder().setUri(Uri.EMPTY).build(), Uri.EMPTY,
                    Collections.emptyMap(), 0, new IllegalStateException("No license URL"));
        }
        Map<String, String> headers = new HashMap<>();
        // PlayReady requests get application/octet-stream here, unlike media3, which sends
        // text/xml with a SOAPAction header for them.
        headers.put("Content-Type", C.CLEARKEY_UUID.equals(uuid) ? "application/json" : "application/octet-stream");
        synchronized (keyRequestProperties) {
            headers.putAll(keyRequestProperties);
        }
        return executePost(url, request.getData(), headers);
    }

    /**
     * One attempt that reports 0 bytes loaded on failure, unlike media3, which reports the bytes
     * read and retries 307 and 308 redirects at the new location.
     */
    private byte[] executePost(String url, byte[] body, Map<String, String> headers) throws MediaDrmCallbackException {
        DataSpec dataSpec = new DataSpec.Builder().setUri(url).setHttpMethod(DataSpec.HTTP_METHOD_POST)
                .setHttpBody(body).setHttpRequestHeaders(headers).build();
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            return DataSourceUtil.readExactly(dataSource, dataSpec);
        } catch (IOException e) {
            Uri uri = dataSource.getUri() != null ? dataSource.getUri() : dataSpec.uri;
            throw new MediaDrmCallbackException(dataSpec, uri, dataSource.getResponseHeaders(), 0, e);
        }
    }
}
