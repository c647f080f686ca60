// Stand-in for media3's DownloadManager: keeps its downloads in the app's download database, runs them on its
// executor (DASH/HLS manifests with their files, or one progressive file) into its cache through the upstream
// data source, and reports state changes and removals to its listeners on the main looper.
package androidx.media3.exoplayer.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.dash.offline.DashDownloader;
import androidx.media3.exoplayer.hls.offline.HlsDownloader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class DownloadManager {
    /**
     * Not enforced here, because every queued download goes to the executor at once, unlike
     * media3, which runs at most this many downloads at a time.
     */
    public static final int DEFAULT_MAX_PARALLEL_DOWNLOADS = 3;

    public interface Listener {
        default void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        }

        default void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        }

        /**
         * Never called here, unlike media3, which calls it when no downloads are in progress.
         */
        default void onIdle(DownloadManager downloadManager) {
        }
    }

    private static final String TABLE = "ExoPlayerDownloads";

    private final DatabaseProvider databaseProvider;
    private final Cache cache;
    private final DataSource.Factory upstreamFactory;
    private final Executor executor;
    /**
     * Listeners are always called on the main looper here, unlike media3, which uses the looper of
     * the thread that created the manager.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Downloader> running = new ConcurrentHashMap<>();
    private final DownloadIndex index = new DownloadIndex() {
        @Override
        public Download getDownload(String id) {
            return load(id);
        }

        @Override
        public DownloadCursor getDownloads(int... states) {
            return new ListCursor(loadAll(states));
        }
    };

    public DownloadManager(Context context, DatabaseProvider databaseProvider, Cache cache,
                           DataSource.Factory upstreamFactory, Executor executor) {
        this.databaseProvider = databaseProvider;
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.executor = executor;
        synchronized (DownloadManager.class) {
            databaseProvider.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                    + " (id TEXT PRIMARY KEY, uri TEXT, mime_type TEXT, key_set_id BLOB, custom_cache_key TEXT,"
                    + " data BLOB, state INTEGER, start_time_ms INTEGER, update_time_ms INTEGER,"
                    + " content_length INTEGER, stop_reason INTEGER, failure_reason INTEGER,"
                    + " bytes_downloaded INTEGER, percent_downloaded REAL)");
        }
    }

    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public DownloadIndex getDownloadIndex() {
        return index;
    }

    /** The downloads that are not completed or failed. */
    public List<Download> getCurrentDownloads() {
        List<Download> out = new ArrayList<>();
        for (Download d : loadAll()) if (!d.isTerminalState()) out.add(d);
        return out;
    }

    public void addDownload(DownloadRequest request) {
        addDownload(request, Download.STOP_REASON_NONE);
    }

    public void addDownload(DownloadRequest request, int stopReason) {
        Download existing = load(request.id);
        // A request for a download that is already running is dropped here, unlike media3, which
        // merges its stream keys and data into the existing download.
        if (existing != null && running.containsKey(request.id)) return;
        long now = System.currentTimeMillis();
        Download download = new Download(request,
                stopReason != Download.STOP_REASON_NONE ? Download.STATE_STOPPED : Download.STATE_QUEUED,
                existing != null ? existing.startTimeMs : now, now, C.LENGTH_UNSET, stopReason,
                Download.FAILURE_REASON_NONE, 0, C.PERCENTAGE_UNSET);
        update(download, null);
        if (stopReason == Download.STOP_REASON_NONE) start(request.id);
    }

    /**
     * A null id is not treated as all downloads here, unlike media3, which applies the stop reason
     * to every download when the id is null.
     */
    public synchronized void setStopReason(String id, int stopReason) {
        Download d = load(id);
        if (d == null || d.isTerminalState() || d.state == Download.STATE_REMOVING) return;
        if (stopReason != Download.STOP_REASON_NONE) {
            Downloader downloader = running.remove(id);
            if (downloader != null) downloader.cancel();
            update(copy(d, Download.STATE_STOPPED, stopReason, d.failureReason, d.contentLength,
                    d.getBytesDownloaded(), d.getPercentDownloaded()), null);
        } else if (d.state == Download.STATE_STOPPED) {
            update(copy(d, Download.STATE_QUEUED, stopReason, d.failureReason, d.contentLength,
                    d.getBytesDownloaded(), d.getPercentDownloaded()), null);
            start(id);
        }
    }

    public synchronized void removeDownload(String id) {
        Download d = load(id);
        if (d == null) return;
        Downloader downloader = running.remove(id);
        if (downloader != null) downloader.cancel();
        Download removing = copy(d, Download.STATE_REMOVING, d.stopReason, d.failureReason, d.contentLength,
                d.getBytesDownloaded(), d.getPercentDownloaded());
        update(removing, null);
        executor.execute(() -> {
            createDownloader(d.request).remove();
            synchronized (DownloadManager.class) {
                databaseProvider.getWritableDatabase().delete(TABLE, "id = ?", new String[] {id});
            }
            handler.post(() -> {
                for (Listener l : listeners) l.onDownloadRemoved(this, removing);
            });
        });
    }

    public void removeAllDownloads() {
        for (Download d : loadAll()) removeDownload(d.request.id);
    }

    /**
     * Downloads start at once with no requirement check, unlike media3, which by default waits for
     * a network connection before downloading.
     */
    private void start(String id) {
        executor.execute(() -> {
            Downloader downloader;
            synchronized (this) {
                Download d = load(id);
                if (d == null || d.state != Download.STATE_QUEUED) return;
                downloader = createDownloader(d.request);
                running.put(id, downloader);
                update(copy(d, Download.STATE_DOWNLOADING, d.stopReason, Download.FAILURE_REASON_NONE,
                        d.contentLength, d.getBytesDownloaded(), d.getPercentDownloaded()), null);
            }
            try {
                downloader.download((contentLength, bytesDownloaded, percent) -> {
                    // Under the manager's lock (as are stops, removals and state changes), so a stop or
                    // removal made meanwhile is not overwritten.
                    synchronized (this) {
                        Download cur = load(id);
                        if (cur != null && cur.state == Download.STATE_DOWNLOADING && running.get(id) == downloader) {
                            store(copy(cur, Download.STATE_DOWNLOADING, cur.stopReason, cur.failureReason,
                                    contentLength, bytesDownloaded, percent));
                        }
                    }
                });
                synchronized (this) {
                    if (running.remove(id, downloader)) {
                        Download cur = load(id);
                        update(copy(cur, Download.STATE_COMPLETED, cur.stopReason, Download.FAILURE_REASON_NONE,
                                cur.contentLength, cur.getBytesDownloaded(), 100f), null);
                    }
                }
            } catch (InterruptedException e) {
                // stopped or removed: the state was set by the caller
            } catch (IOException | RuntimeException e) {
                // A download fails on its first error here, unlike media3, which retries it
                // several times before marking it failed.
                synchronized (this) {
                    if (running.remove(id, downloader)) {
                        Download cur = load(id);
                        update(copy(cur, Download.STATE_FAILED, cur.stopReason, Download.FAILURE_REASON_UNKNOWN,
                                cur.contentLength, cur.getBytesDownloaded(), cur.getPercentDownloaded()), e);
                    }
                }
            }
        });
    }

    private Downloader createDownloader(DownloadRequest request) {
        CacheDataSource.Factory factory = new CacheDataSource.Factory().setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory);
        MediaItem item = request.toMediaItem();
        String mime = request.mimeType;
        String path = request.uri.getPath() != null ? request.uri.getPath() : "";
        if (MimeTypes.APPLICATION_MPD.equals(mime) || path.endsWith(".mpd")) {
            return new DashDownloader.Factory(factory).create(item);
        }
        if (MimeTypes.APPLICATION_M3U8.equals(mime) || path.endsWith(".m3u8")) {
            return new HlsDownloader.Factory(factory).create(item);
        }
        return new SegmentDownloader(item, factory) {
            @Override
            protected List<Uri> getSegments(Uri manifestUri, byte[] manifest) {
                return Collections.emptyList();
            }
        };
    }

    private static Download copy(Download d, int state, int stopReason, int failureReason, long contentLength,
                                 long bytes, float percent) {
        return new Download(d.request, state, d.startTimeMs, System.currentTimeMillis(), contentLength, stopReason,
                failureReason, bytes, percent);
    }

    private void update(Download download, Exception finalException) {
        store(download);
        handler.post(() -> {
            for (Listener l : listeners) l.onDownloadChanged(this, download, finalException);
        });
    }

    private void store(Download d) {
        ContentValues v = new ContentValues();
        v.put("id", d.request.id);
        v.put("uri", d.request.uri.toString());
        v.put("mime_type", d.request.mimeType);
        v.put("key_set_id", d.request.keySetId);
        v.put("custom_cache_key", d.request.customCacheKey);
        v.put("data", d.request.data);
        v.put("state", d.state);
        v.put("start_time_ms", d.startTimeMs);
        v.put("update_time_ms", d.updateTimeMs);
        v.put("content_length", d.contentLength);
        v.put("stop_reason", d.stopReason);
        v.put("failure_reason", d.failureReason);
        v.put("bytes_downloaded", d.getBytesDownloaded());
        v.put("percent_downloaded", d.getPercentDownloaded());
        synchronized (DownloadManager.class) {
            databaseProvider.getWritableDatabase().insertWithOnConflict(TABLE, null, v,
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private Download load(String id) {
        List<Download> list = query("id = ?", new String[] {id});
        return list.isEmpty() ? null : list.get(0);
    }

    private List<Download> loadAll(int... states) {
        List<Download> all = query(null, null);
        if (states == null || states.length == 0) return all;
        List<Download> out = new ArrayList<>();
        for (Download d : all) for (int s : states) if (d.state == s) out.add(d);
        return out;
    }

    private List<Download> query(String where, String[] args) {
        List<Download> out = new ArrayList<>();
        synchronized (DownloadManager.class) {
            try (Cursor c = databaseProvider.getReadableDatabase().query(TABLE, null, where, args, null, null,
                    "start_time_ms ASC")) {
                while (c.moveToNext()) {
                    DownloadRequest request = new DownloadRequest.Builder(
                            c.getString(c.getColumnIndexOrThrow("id")),
                            Uri.parse(c.getString(c.getColumnIndexOrThrow("uri"))))
                            .setMimeType(c.getString(c.getColumnIndexOrThrow("mime_type")))
                            .setKeySetId(c.getBlob(c.getColumnIndexOrThrow("key_set_id")))
                            .setCustomCacheKey(c.getString(c.getColumnIndexOrThrow("custom_cache_key")))
                            .setData(c.getBlob(c.getColumnIndexOrThrow("data")))
                            .build();
                    out.add(new Download(request, c.getInt(c.getColumnIndexOrThrow("state")),
                            c.getLong(c.getColumnIndexOrThrow("start_time_ms")),
                            c.getLong(c.getColumnIndexOrThrow("update_time_ms")),
                            c.getLong(c.getColumnIndexOrThrow("content_length")),
                            c.getInt(c.getColumnIndexOrThrow("stop_reason")),
                            c.getInt(c.getColumnIndexOrThrow("failure_reason")),
                            c.getLong(c.getColumnIndexOrThrow("bytes_downloaded")),
                            c.getFloat(c.getColumnIndexOrThrow("percent_downloaded"))));
                }
            }
        }
        return out;
    }

    private static final class ListCursor implements DownloadCursor {
        private final List<Download> downloads;
        private int position = -1;

        ListCursor(List<Download> downloads) {
            this.downloads = downloads;
        }

        @Override
        public int getCount() {
            return downloads.size();
        }

        @Override
        public Download getDownload() {
            return downloads.get(position);
        }

        @Override
        public boolean moveToNext() {
            return ++position < downloads.size();
        }

        @Override
        public void close() {
        }
    }
}
