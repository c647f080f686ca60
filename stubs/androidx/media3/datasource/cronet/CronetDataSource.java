/*
 * Stand-in for media3's Cronet data source (not served): there is no Cronet network stack on this
 * machine, so its requests go through the HttpURLConnection source; open failures come wrapped
 * in OpenException as Cronet's do.
 */
package androidx.media3.datasource.cronet;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

import org.chromium.net.CronetEngine;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class CronetDataSource extends BaseDataSource implements HttpDataSource {

    public static final class Factory implements HttpDataSource.Factory {
        private final Map<String, String> defaultRequestProperties = new HashMap<>();

        /**
         * cronetEngine and executor are ignored; every source built here wraps the
         * HttpURLConnection source with the default request properties.
         */
        public Factory(CronetEngine cronetEngine, Executor executor) {
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            defaultRequestProperties.clear();
            defaultRequestProperties.putAll(properties);
            return this;
        }

        @Override
        public CronetDataSource createDataSource() {
            return new CronetDataSource(new DefaultHttpDataSource.Factory()
                    .setDefaultRequestProperties(defaultRequestProperties).createDataSource());
        }
    }

    public static final class OpenException extends HttpDataSourceException {
        public OpenException(IOException cause, DataSpec dataSpec) {
            super(cause, dataSpec, TYPE_OPEN);
        }
    }

    private final DefaultHttpDataSource source;

    private CronetDataSource(DefaultHttpDataSource source) {
        super(true);
        this.source = source;
    }

    @Override
    public void setRequestProperty(String name, String value) {
        source.setRequestProperty(name, value);
    }

    @Override
    public int getResponseCode() {
        return source.getResponseCode();
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        try {
            return source.open(dataSpec);
        } catch (HttpDataSourceException e) {
            // A bad HTTP status also comes out as OpenException, so ExoPlayerImpl's errorCodeFor
            // gives it the unspecified IO code; media3's CronetDataSource throws
            // InvalidResponseCodeException for it.
            throw new OpenException(e.getCause() instanceof IOException ? (IOException) e.getCause() : e, dataSpec);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        return source.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return source.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return source.getResponseHeaders();
    }

    @Override
    public void close() {
        source.close();
    }
}
