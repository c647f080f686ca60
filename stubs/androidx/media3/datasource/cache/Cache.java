// Stand-in for media3's Cache: content stored under keys (one file per key) in a folder.
package androidx.media3.datasource.cache;

import java.io.File;
import java.util.Set;

public interface Cache {
    /** The folder the cache keeps its files in. */
    File getDirectory();

    /** The file holding the content of a key (which may not exist yet). */
    File getCacheFile(String key);

    Set<String> getKeys();

    long getCacheSpace();

    void removeResource(String key);

    void release();
}
