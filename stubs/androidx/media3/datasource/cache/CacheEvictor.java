// Stand-in for media3's CacheEvictor: decides what a cache drops when it grows past its limit.
package androidx.media3.datasource.cache;

public interface CacheEvictor {
    /** The number of bytes the cache may hold, or Long.MAX_VALUE for no limit. */
    long getMaxBytes();
}
