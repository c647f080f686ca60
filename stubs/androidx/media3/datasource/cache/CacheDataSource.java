// Stand-in for media3's CacheDataSource: reads a key's content from the cache when it is there, otherwise from
// upstream, writing what it read into the cache when a sink is set (whole resources only).
package androidx.media3.datasource.cache;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CacheDataSource implements DataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;
    public static final int FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS = 1 << 2;

    private final Cache cache;
    private final CacheDataSink.Factory sinkFactory;
    private final DataSource upstream;
    /**
     * Stored but never read, so FLAG_BLOCK_ON_CACHE and the other flags change nothing here,
     * unlike media3.
     */
    private final int flags;

    private Uri uri;
    private InputStream cacheInput;
    private DataSource openUpstream;
    private OutputStream sinkOutput;
    private File sinkTemp;
    private File sinkTarget;
    private boolean ended;

    CacheDataSource(Cache cache, CacheDataSink.Factory sinkFactory, DataSource upstream, int flags) {
        this.cache = cache;
        this.sinkFactory = sinkFactory;
        this.upstream = upstream;
        this.flags = flags;
    }

    public Cache getCache() {
        return cache;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        ended = false;
        String key = dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
        File cached = cache != null ? cache.getCacheFile(key) : null;
        if (cached != null && cached.isFile()) {
            cached.setLastModified(System.currentTimeMillis());
            cacheInput = new FileInputStream(cached);
            long skip = Math.max(dataSpec.position, 0);
            while (skip > 0) skip -= cacheInput.skip(skip);
            // A cache hit ignores dataSpec.length and serves to the end of the file, where media3
            // stops at the requested length.
            return cached.length() - Math.max(dataSpec.position, 0);
        }
        if (upstream == null) throw new IOException("Not cached and no upstream: " + uri);
        openUpstream = upstream;
        long length = upstream.open(dataSpec);
        // Only reads from the start of a resource are written to the cache; media3 also caches
        // ranges that begin later.
        if (sinkFactory != null && cached != null && dataSpec.position <= 0) {
            sinkTarget = cached;
            sinkTemp = new File(cached.getPath() + ".part");
            sinkOutput = new FileOutputStream(sinkTemp);
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (cacheInput != null) {
            return cacheInput.read(buffer, offset, length);
        }
        int read = openUpstream.read(buffer, offset, length);
        if (read > 0 && sinkOutput != null) {
            sinkOutput.write(buffer, offset, read);
        }
        if (read < 0) ended = true;
        return read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public java.util.Map<String, java.util.List<String>> getResponseHeaders() {
        return openUpstream != null ? openUpstream.getResponseHeaders() : java.util.Collections.emptyMap();
    }

    @Override
    public void close() throws IOException {
        try {
            if (cacheInput != null) cacheInput.close();
            if (openUpstream != null) openUpstream.close();
        } finally {
            if (sinkOutput != null) {
                sinkOutput.close();
                if (ended && sinkTemp.renameTo(sinkTarget) && cache instanceof SimpleCache) {
                    ((SimpleCache) cache).evict();
                } else {
                    sinkTemp.delete();
                }
            }
            cacheInput = null;
            openUpstream = null;
            sinkOutput = null;
        }
    }

    public static final class Factory implements DataSource.Factory {
        private Cache cache;
        private CacheDataSink.Factory sinkFactory = new CacheDataSink.Factory();
        private DataSource.Factory upstreamFactory;
        private int flags;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Cache getCache() {
            return cache;
        }

        public Factory setCacheWriteDataSinkFactory(CacheDataSink.Factory sinkFactory) {
            this.sinkFactory = sinkFactory;
            return this;
        }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstreamFactory) {
            this.upstreamFactory = upstreamFactory;
            return this;
        }

        public Factory setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public CacheDataSource createDataSource() {
            if (sinkFactory != null && sinkFactory.createDataSink().cache == null) {
                sinkFactory.setCache(cache);
            }
            // A null cache is accepted here and every read goes upstream; media3's factory fails
            // on a missing cache.
            return new CacheDataSource(cache, sinkFactory,
                    upstreamFactory != null ? upstreamFactory.createDataSource() : null, flags);
        }
    }
}
