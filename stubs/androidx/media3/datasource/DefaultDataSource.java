// Stand-in for media3's DefaultDataSource: local files through FileDataSource, everything else
// through the given HTTP data source.
package androidx.media3.datasource;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DefaultDataSource implements DataSource {
    public static final class Factory implements DataSource.Factory {
        private final DataSource.Factory baseFactory;

        public Factory(Context context) {
            this(context, new DefaultHttpDataSource.Factory());
        }

        public Factory(Context context, DataSource.Factory baseFactory) {
            this.baseFactory = baseFactory;
        }

        @Override
        public DefaultDataSource createDataSource() {
            return new DefaultDataSource(baseFactory.createDataSource());
        }
    }

    private final DataSource baseDataSource;
    private DataSource current;

    public DefaultDataSource(DataSource baseDataSource) {
        this.baseDataSource = baseDataSource;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        // Only a missing or file scheme goes to FileDataSource and all other schemes go to the
        // base source, while media3 also routes asset, content, data and raw-resource URIs to
        // their own sources.
        current = (scheme == null || "file".equals(scheme)) ? new FileDataSource() : baseDataSource;
        return current.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return current.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return current == null ? null : current.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return current == null ? java.util.Collections.emptyMap() : current.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        if (current != null) {
            current.close();
            current = null;
        }
    }
}
