// Stand-in for media3's NoOpCacheEvictor: the cache keeps everything until it is removed.
package androidx.media3.datasource.cache;

public final class NoOpCacheEvictor implements CacheEvictor {
    @Override
    public long getMaxBytes() {
        return Long.MAX_VALUE;
    }
}
