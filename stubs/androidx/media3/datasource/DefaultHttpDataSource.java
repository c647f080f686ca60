// Stand-in for media3's DefaultHttpDataSource: HTTP(S) reads through HttpURLConnection.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultHttpDataSource extends BaseDataSource implements HttpDataSource {
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8000;

    public static final class Factory implements HttpDataSource.Factory {
        private final Map<String, String> defaultRequestProperties = new HashMap<>();
        private String userAgent;
        private int connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS;
        private int readTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
        private boolean allowCrossProtocolRedirects;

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

        public Factory setConnectTimeoutMs(int connectTimeoutMs) {
            this.connectTimeoutMs = connectTimeoutMs;
            return this;
        }

        public Factory setReadTimeoutMs(int readTimeoutMs) {
            this.readTimeoutMs = readTimeoutMs;
            return this;
        }

        public Factory setAllowCrossProtocolRedirects(boolean allowCrossProtocolRedirects) {
            this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
            return this;
        }

        @Override
        public DefaultHttpDataSource createDataSource() {
            DefaultHttpDataSource source = new DefaultHttpDataSource(userAgent, connectTimeoutMs, readTimeoutMs);
            source.requestProperties.putAll(defaultRequestProperties);
            source.followCrossProtocolRedirects = allowCrossProtocolRedirects;
            return source;
        }
    }

    private final String userAgent;
    private final int connectTimeoutMs;
    private final int readTimeoutMs;
    final Map<String, String> requestProperties = new HashMap<>();
    boolean followCrossProtocolRedirects;
    private HttpURLConnection connection;
    private InputStream inputStream;
    private DataSpec dataSpec;
    private long bytesToRead;
    private int responseCode = -1;

    protected DefaultHttpDataSource(String userAgent, int connectTimeoutMs, int readTimeoutMs) {
        super(true);
        this.userAgent = userAgent;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.put(name, value);
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        try {
            connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            // HttpURLConnection never follows a redirect between HTTP and HTTPS, and
            // followCrossProtocolRedirects is not read, while media3 crosses protocols when that
            // flag is set.
            connection.setInstanceFollowRedirects(true);
            for (Map.Entry<String, String> header : requestProperties.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (dataSpec.position != 0 || dataSpec.length != -1) {
                String range = "bytes=" + dataSpec.position + "-"
                        + (dataSpec.length != -1 ? (dataSpec.position + dataSpec.length - 1) : "");
                connection.setRequestProperty("Range", range);
            }
            connection.setRequestMethod(dataSpec.getHttpMethodString());
            if (dataSpec.httpBody != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(dataSpec.httpBody);
                }
            }
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            closeConnection();
            throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        // A 416 throws here as well, while media3 treats a 416 at exactly the end of the document
        // as an empty read.
        if (responseCode < 200 || responseCode > 299) {
            Map<String, List<String>> headers = connection.getHeaderFields();
            byte[] body = readErrorBody(connection);
            String message;
            try {
                message = connection.getResponseMessage();
            } catch (IOException e) {
                message = null;
            }
            closeConnection();
            throw new InvalidResponseCodeException(responseCode, message, null, headers, dataSpec, body);
        }
        try {
            inputStream = connection.getInputStream();
            if (responseCode == 200 && dataSpec.position != 0) {
                // One skip call may return fewer bytes before the end and this then throws, while
                // media3 keeps skipping until it reaches the position.
                long skipped = inputStream.skip(dataSpec.position);
                if (skipped < dataSpec.position) {
                    throw new IOException("Position out of range");
                }
            }
        } catch (IOException e) {
            closeConnection();
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        long contentLength = connection.getContentLengthLong();
        // After skipping on a 200 this still reports the full Content-Length, so a 1000-byte body
        // at position 400 gives 1000, while media3 gives 600.
        bytesToRead = dataSpec.length != -1 ? dataSpec.length : contentLength;
        return bytesToRead;
    }

    private static byte[] readErrorBody(HttpURLConnection connection) {
        try (InputStream err = connection.getErrorStream()) {
            if (err == null) {
                return new byte[0];
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = err.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        if (length == 0) {
            return 0;
        }
        try {
            // bytesToRead never limits reads, so a 200 with a set length is read to the end of the
            // stream, while media3 stops after the requested length.
            int read = inputStream.read(buffer, offset, length);
            return read;
        } catch (IOException e) {
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
    }

    @Override
    public Uri getUri() {
        return connection == null ? null : Uri.parse(connection.getURL().toString());
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection == null ? Collections.emptyMap() : connection.getHeaderFields();
    }

    @Override
    public void close() {
        closeConnection();
    }

    private void closeConnection() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }
        inputStream = null;
        if (connection != null) {
            connection.disconnect();
        }
    }
}
