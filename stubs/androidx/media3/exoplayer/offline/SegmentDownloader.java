// Stand-in for media3's SegmentDownloader: downloads a manifest and every media file it names through a
// (caching) data source, reporting bytes and percent done after each chunk; cancel() stops it.
package androidx.media3.exoplayer.offline;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

public abstract class SegmentDownloader implements Downloader {
    protected final MediaItem mediaItem;
    protected final CacheDataSource.Factory cacheDataSourceFactory;
    private volatile boolean cancelled;

    protected SegmentDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
        this.mediaItem = mediaItem;
        this.cacheDataSourceFactory = cacheDataSourceFactory;
    }

    /** The URIs of the files of the media, read from its manifest bytes. */
    protected abstract List<Uri> getSegments(Uri manifestUri, byte[] manifest) throws IOException;

    @Override
    public void download(ProgressListener progressListener) throws IOException, InterruptedException {
        Uri manifestUri = mediaItem.localConfiguration.uri;
        byte[] manifest = readAll(cacheDataSourceFactory.createDataSource(), new DataSpec(manifestUri));
        List<Uri> segments = getSegments(manifestUri, manifest);
        long total = manifest.length;
        List<Long> lengths = new ArrayList<>();
        for (Uri segment : segments) {
            DataSource source = cacheDataSourceFactory.createDataSource();
            long length;
            try {
                length = source.open(new DataSpec(segment));
            } finally {
                source.close();
            }
            lengths.add(length);
            if (length > 0) total += length;
        }
        long done = manifest.length;
        report(progressListener, total, done);
        byte[] buffer = new byte[16 * 1024];
        for (Uri segment : segments) {
            DataSource source = cacheDataSourceFactory.createDataSource();
            try {
                source.open(new DataSpec(segment));
                int read;
                while ((read = source.read(buffer, 0, buffer.length)) >= 0) {
                    // This stub only sees cancel() after a chunk is read, so a blocked open or
                    // read runs on; media3's cancel also stops the running task.
                    if (cancelled) throw new InterruptedException("Download cancelled");
                    done += read;
                    report(progressListener, total, done);
                }
            } finally {
                source.close();
            }
        }
        report(progressListener, total, total);
    }

    private static void report(ProgressListener listener, long total, long done) {
        if (listener != null) listener.onProgress(total, done, total > 0 ? done * 100f / total : -1f);
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void remove() {
        Cache cache = cacheDataSourceFactory.getCache();
        if (cache == null) return;
        Uri manifestUri = mediaItem.localConfiguration.uri;
        try {
            byte[] manifest = readAll(cacheDataSourceFactory.createDataSource(), new DataSpec(manifestUri));
            // Each file is removed under its URI string, which matches media3 only with the
            // default cache key factory; media3 uses the key built by the factory's cache key
            // factory.
            for (Uri segment : getSegments(manifestUri, manifest)) cache.removeResource(segment.toString());
        } catch (IOException ignored) {
        }
        cache.removeResource(manifestUri.toString());
    }

    /** Reads a whole resource from a data source. */
    public static byte[] readAll(DataSource source, DataSpec spec) throws IOException {
        try {
            source.open(spec);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = source.read(buffer, 0, buffer.length)) >= 0) {
                if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException();
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            source.close();
        }
    }
}
