// Stand-in for media3's CacheDataSink: where a CacheDataSource writes what it reads from upstream.
package androidx.media3.datasource.cache;

/**
 * Holds cache and buffer size only and writes nothing; media3's implements DataSink.
 */
public final class CacheDataSink {
    public final Cache cache;
    public final int bufferSize;

    public CacheDataSink(Cache cache, int bufferSize) {
        this.cache = cache;
        this.bufferSize = bufferSize;
    }

    public static final class Factory {
        private Cache cache;
        private int bufferSize = 20 * 1024;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public CacheDataSink createDataSink() {
            return new CacheDataSink(cache, bufferSize);
        }
    }
}
