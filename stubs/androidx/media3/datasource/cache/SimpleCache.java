// Stand-in for media3's SimpleCache: keeps each key's content in one file of its folder and evicts the least
// recently used files past the evictor's limit.
package androidx.media3.datasource.cache;

import androidx.media3.database.DatabaseProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SimpleCache implements Cache {
    private final File directory;
    private final CacheEvictor evictor;

    /**
     * databaseProvider is ignored, where media3 keeps its cache index in that database; a second
     * instance on the same folder is not refused either, while media3 throws
     * IllegalStateException.
     */
    public SimpleCache(File directory, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        this.directory = directory;
        this.evictor = evictor;
        directory.mkdirs();
    }

    /** Deletes a cache folder and everything in it. */
    public static void delete(File directory, DatabaseProvider databaseProvider) {
        deleteRecursively(directory);
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteRecursively(child);
        file.delete();
    }

    @Override
    public File getDirectory() {
        return directory;
    }

    @Override
    public synchronized File getCacheFile(String key) {
        directory.mkdirs();
        String name = Base64.getUrlEncoder().withoutPadding().encodeToString(key.getBytes(StandardCharsets.UTF_8));
        if (name.length() > 200) name = name.substring(0, 100) + Integer.toHexString(key.hashCode());
        return new File(directory, name + ".v3.exo");
    }

    @Override
    public synchronized Set<String> getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        File[] files = directory.listFiles();
        if (files == null) return keys;
        for (File f : files) {
            String name = f.getName();
            if (!name.endsWith(".v3.exo")) continue;
            try {
                keys.add(new String(Base64.getUrlDecoder().decode(name.substring(0, name.length() - 7)),
                        StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return keys;
    }

    @Override
    public synchronized long getCacheSpace() {
        long total = 0;
        File[] files = directory.listFiles();
        if (files != null) for (File f : files) total += f.length();
        return total;
    }

    @Override
    public synchronized void removeResource(String key) {
        getCacheFile(key).delete();
    }

    /** Drops the least recently used files until the cache fits its evictor's limit. */
    synchronized void evict() {
        long max = evictor.getMaxBytes();
        File[] files = directory.listFiles();
        if (files == null || getCacheSpace() <= max) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = getCacheSpace();
        for (File f : files) {
            if (total <= max) break;
            total -= f.length();
            f.delete();
        }
    }

    /**
     * Does nothing, so the cache stays usable; media3 stores its index, frees the folder for
     * another instance and refuses further calls.
     */
    @Override
    public void release() {
    }
}
