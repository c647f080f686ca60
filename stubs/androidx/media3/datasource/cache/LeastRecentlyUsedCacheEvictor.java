// Stand-in for media3's LeastRecentlyUsedCacheEvictor: the cache drops its least recently used files past maxBytes.
package androidx.media3.datasource.cache;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public long getMaxBytes() {
        return maxBytes;
    }
}
