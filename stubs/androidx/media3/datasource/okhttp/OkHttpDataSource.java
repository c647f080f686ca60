// Stand-in for media3's OkHttpDataSource: HTTP(S) reads through OkHttp.
package androidx.media3.datasource.okhttp;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {
    public static final class Factory implements HttpDataSource.Factory {
        private final Call.Factory callFactory;
        private final Map<String, String> defaultRequestProperties = new HashMap<>();
        private String userAgent;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            defaultRequestProperties.clear();
            defaultRequestProperties.putAll(properties);
            return this;
        }

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            OkHttpDataSource source = new OkHttpDataSource(callFactory, userAgent);
            source.requestProperties.putAll(defaultRequestProperties);
            return source;
        }
    }

    private final Call.Factory callFactory;
    private final String userAgent;
    private final Map<String, String> requestProperties = new HashMap<>();
    private Response response;
    private InputStream inputStream;
    private int responseCode = -1;

    private OkHttpDataSource(Call.Factory callFactory, String userAgent) {
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.put(name, value);
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Neither open, read nor close calls the transfer-listener hooks, so added listeners hear
     * nothing; media3's OkHttpDataSource reports each transfer.
     */
    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<String, String> header : requestProperties.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        // No Accept-Encoding: identity header is added when FLAG_ALLOW_GZIP is unset, unlike
        // media3, so OkHttp may ask for a gzip body.
        if (dataSpec.position != 0 || dataSpec.length != -1) {
            builder.header("Range", "bytes=" + dataSpec.position + "-"
                    + (dataSpec.length != -1 ? (dataSpec.position + dataSpec.length - 1) : ""));
        }
        RequestBody body = dataSpec.httpBody == null ? null
                : RequestBody.create(dataSpec.httpBody, MediaType.parse("application/octet-stream"));
        if (body == null && dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) {
            body = RequestBody.create(new byte[0], null);
        }
        builder.method(dataSpec.getHttpMethodString(), body);
        try {
            response = callFactory.newCall(builder.build()).execute();
        } catch (IOException e) {
            throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        responseCode = response.code();
        if (!response.isSuccessful()) {
            byte[] errorBody;
            try {
                errorBody = response.body().bytes();
            } catch (IOException e) {
                errorBody = new byte[0];
            }
            Map<String, List<String>> headers = response.headers().toMultimap();
            String message = response.message();
            response.close();
            response = null;
            throw new InvalidResponseCodeException(responseCode, message, null, headers, dataSpec, errorBody);
        }
        inputStream = response.body().byteStream();
        try {
            if (responseCode == 200 && dataSpec.position != 0 && inputStream.skip(dataSpec.position) < dataSpec.position) {
                throw new IOException("Position out of range");
            }
        } catch (IOException e) {
            close();
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        long contentLength = response.body().contentLength();
        return dataSpec.length != -1 ? dataSpec.length : contentLength;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        if (length == 0) {
            return 0;
        }
        try {
            // Reads run on to the end of the body even when dataSpec.length is set and the server
            // sent the whole file; media3 stops after the requested length.
            return inputStream.read(buffer, offset, length);
        } catch (IOException e) {
            // The exception carries no DataSpec here; media3's carries the one that was opened.
            throw new HttpDataSourceException(e, null, HttpDataSourceException.TYPE_READ);
        }
    }

    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public void close() {
        if (response != null) {
            response.close();
            response = null;
        }
        inputStream = null;
    }
}
