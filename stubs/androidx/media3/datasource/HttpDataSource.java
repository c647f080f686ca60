// Stand-in for media3's HttpDataSource: a data source over HTTP, with its exceptions.
package androidx.media3.datasource;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface HttpDataSource extends DataSource {
    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();

        Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties);
    }

    @Override
    long open(DataSpec dataSpec) throws HttpDataSourceException;

    void setRequestProperty(String name, String value);

    int getResponseCode();

    /**
     * Carries no PlaybackException error code and does not extend DataSourceException, unlike
     * media3, where every HTTP failure has one.
     */
    class HttpDataSourceException extends IOException {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_READ = 2;
        public static final int TYPE_CLOSE = 3;

        public final DataSpec dataSpec;
        public final int type;

        public HttpDataSourceException(String message, IOException cause, DataSpec dataSpec, int type) {
            super(message, cause);
            this.dataSpec = dataSpec;
            this.type = type;
        }

        public HttpDataSourceException(IOException cause, DataSpec dataSpec, int type) {
            this(cause == null ? null : cause.getMessage(), cause, dataSpec, type);
        }
    }

    final class InvalidResponseCodeException extends HttpDataSourceException {
        public final int responseCode;
        public final String responseMessage;
        public final Map<String, List<String>> headerFields;
        public final byte[] responseBody;

        public InvalidResponseCodeException(int responseCode, String responseMessage, IOException cause,
                                            Map<String, List<String>> headerFields, DataSpec dataSpec,
                                            byte[] responseBody) {
            super("Response code: " + responseCode, cause, dataSpec, TYPE_OPEN);
            this.responseCode = responseCode;
            this.responseMessage = responseMessage;
            this.headerFields = headerFields == null ? Collections.emptyMap() : headerFields;
            this.responseBody = responseBody;
        }
    }
}
