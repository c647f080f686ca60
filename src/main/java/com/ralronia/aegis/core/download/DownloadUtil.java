/*
 * Holds the process-wide media storage and download machinery as lazily built static singletons,
 * each created under the class lock. Playback reads through stacked caches: an optional
 * custom-folder cache over the no-eviction download cache, over a 200 MB LRU media cache, with the
 * network last. The download data source writes fetched bytes into the media cache.
 * DownloadManager, DownloadTracker and the notification helper share one database provider and one
 * HTTP factory, and per-folder managers are made on demand from the folder named in a request's
 * JSON. Caches are pooled by absolute path so each folder gets one SimpleCache.
 */
package com.ralronia.aegis.core.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;

import com.google.common.base.Charsets;
import com.ralronia.aegis.core.appinfo.CronetEngineFactory;
import com.ralronia.aegis.core.appinfo.FallbackDataSource;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.playback.PlayerConfig;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.offline.exoplayer.VdoDownloadNotificationHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.chromium.net.CronetEngine;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DownloadUtil {

    private static File downloadDir = null;
    private static DatabaseProvider databaseProvider;
    private static SimpleCache downloadCache;
    private static SimpleCache mediaCache;
    private static SimpleCache customCache;
    private static DownloadManager downloadManager;
    /**
     * Built together with downloadManager in initDownloadManager and null until then.
     */
    private static DownloadTracker helperLoader;
    private static VdoDownloadNotificationHelper notificationHelper;
    private static FallbackDataSource.Factory2 httpFactory;
    /**
     * Keyed by absolute folder path; SimpleCache allows one instance per folder at a time, so
     * pooling lets the download cache and per-folder managers share offlineDir/exoplayer.
     */
    private static final Map<String, SimpleCache> noEvictionCaches = new HashMap<>();
    /**
     * Per-folder managers from createDownloadManager, each with its own thread pool, kept apart
     * from the downloadManager singleton even when the folder matches.
     */
    private static final Map<String, DownloadManager> folderManagers = new HashMap<>();
    
    public static synchronized DataSource.Factory getPlaybackDataSourceFactory(Context context) {
        context = context.getApplicationContext();
        // May build the DownloadManager as a side effect, because an unset preference triggers a
        // scan of its download index.
        String customPath = getSecondaryDownloadPath(context);
        // An empty path, or one containing "none", means there is no secondary folder; the scan
        // stores "none" when it finds nothing.
        boolean checkCustom = !(customPath.isEmpty() || customPath.contains("none"));
        if (checkCustom) {
            // ensure custom cache is available
            getCustomCache(context, customPath);
        }

        final SimpleCache downloadCache = getDownloadCache(context);
        final SimpleCache mediaCache = getMediaCache(context);
        // A fresh Cronet engine is created on every call, separate from the one held by
        // getHttpFactory.
        final CronetEngine cronetEngine = new CronetEngineFactory(context).createEngine();
        final String userAgent = Logger2.getUserAgent();
        // Null write-sink factories make every layer read-only, so playback adds nothing to any
        // cache; FLAG_IGNORE_CACHE_ON_ERROR makes a layer fall through to its upstream after a
        // cache error.
        final CacheDataSource.Factory mediaSourceFactory = new CacheDataSource.Factory()
                .setCache(mediaCache)
                .setCacheWriteDataSinkFactory(null)
                .setUpstreamDataSourceFactory(new FallbackDataSource.Factory2(cronetEngine).setUserAgent2(userAgent))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        // The download cache sits above the media cache, so downloaded content is served before
        // cached streaming data or the network.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(downloadCache)
                .setCacheWriteDataSinkFactory(null)
                .setUpstreamDataSourceFactory(mediaSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        // Reads the static field, not the local path, so once a custom cache exists it wraps every
        // later chain even if the stored path changes.
        if (customCache != null) {
            cacheDataSourceFactory = new CacheDataSource.Factory()
                    .setCache(customCache)
                    .setCacheWriteDataSinkFactory(null)
                    .setUpstreamDataSourceFactory(cacheDataSourceFactory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }

        return cacheDataSourceFactory;
    }

    public static synchronized SimpleCache getMediaCache(Context context) {
        if (mediaCache == null) {
            // Lives in the cache subfolder of getOfflineDir, apart from the exoplayer download
            // folder.
            File cacheDirectory = new File(getOfflineDir(context), "cache");
            mediaCache = createLruCache(context, cacheDirectory);
        }

        return mediaCache;
    }

    public static synchronized CacheDataSource.Factory getDownloadDataSourceFactory(Context context) {
        context = context.getApplicationContext();
        SimpleCache mediaCache = getMediaCache(context);
        String userAgent = Logger2.getUserAgent();
        CronetEngine cronetEngine = new CronetEngineFactory(context).createEngine();
        // Unlike the playback chain, this factory writes what it fetches into the media cache
        // through a sink with a 20480-byte buffer, so later playback finds it in the media-cache
        // layer.
        return new CacheDataSource.Factory()
                .setCache(mediaCache)
                .setCacheWriteDataSinkFactory(
                        new CacheDataSink.Factory()
                                .setCache(mediaCache)
                                .setBufferSize(20 * 1024)
                )
                .setUpstreamDataSourceFactory(new FallbackDataSource.Factory2(cronetEngine).setUserAgent2(userAgent))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    private static SimpleCache createLruCache(Context context, File directory) {
        // Least-recently-used entries are evicted once the total size passes 200 * 1024 * 1024 =
        // 209,715,200 bytes.
        return new SimpleCache(directory,
                new LeastRecentlyUsedCacheEvictor(200 * 1024 * 1024), getDatabaseProvider(context));
    }

    private static synchronized SimpleCache getDownloadCache(Context context) {
        if (downloadCache == null) {
            // offlineDir/exoplayer is the same path createDownloadManager falls back to, so both
            // get one shared SimpleCache from the pool.
            File downloadContentDirectory = new File(getOfflineDir(context), DOWNLOAD_CONTENT_DIRECTORY);
            downloadCache = createNoEvictionCache(context, downloadContentDirectory);
        }

        return downloadCache;
    }

    /**
     * Has no lock of its own; each caller is a synchronized static method, which keeps the map
     * consistent.
     */
    private static SimpleCache createNoEvictionCache(Context context, File directory) {
        String key = directory.getAbsolutePath();
        SimpleCache cache = noEvictionCaches.get(key);
        if (cache == null) {
            cache = new SimpleCache(directory,
                    new NoOpCacheEvictor(), getDatabaseProvider(context));
            noEvictionCaches.put(key, cache);
        }
        return cache;
    }

    private static synchronized SimpleCache getCustomCache(Context context, String directory) {
        // The first directory passed wins; later calls with another path return the cache already
        // made.
        if (customCache == null) {
            File downloadContentDirectory = new File(directory);
            customCache = createNoEvictionCache(context, downloadContentDirectory);
        }

        return customCache;
    }

    public static synchronized File getOfflineDir(Context context) {
        if (downloadDir == null) {
            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // files are used instead.
            // A location stored by VdoPlayerSetting.applySettings comes first.
            String location = context.getSharedPreferences(PlayerConfig.VDO_PREFERENCES_FILE_NAME,
                    Context.MODE_PRIVATE).getString("VDO_DOWNLOAD_LOCATION", null);
            File extDownloadDir = context.getExternalFilesDir(null);
            String basePath = location != null && !location.isEmpty() ? location
                    : extDownloadDir != null ? extDownloadDir.getPath() : context.getFilesDir().getPath();
            // Cached for the life of the process, so a location saved after the first call only
            // takes effect in a new process; for example, no stored location and an external dir
            // /x gives /x/offlineVdos.
            downloadDir = new File(basePath + File.separator + "offlineVdos");
        }

        return downloadDir;
    }

    /**
     * One database provider backs every cache and every DownloadManager made here.
     */
    private static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }

        return databaseProvider;
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        initDownloadManager(context);
        return downloadManager;
    }

    private static synchronized void initDownloadManager(Context context) {
        if (downloadManager == null) {
            // Uses six download threads over the no-eviction download cache, so finished downloads
            // stay until they are removed.
            downloadManager = new DownloadManager(
                    context,
                    getDatabaseProvider(context),
                    getDownloadCache(context),
                    getHttpFactory(context),
                    Executors.newFixedThreadPool(6));

            // Built in the same step as the manager, so the tracker exists whenever
            // downloadManager does; both use the shared HTTP factory.
            helperLoader = new DownloadTracker(context, getHttpFactory(context), downloadManager);
        }
    }

    public static synchronized VdoDownloadNotificationHelper getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            // Reads helperLoader, which is set only after getDownloadManager or getHelperLoader
            // has run.
            Class clazz = helperLoader.getServiceClass();

            if (clazz != null) {
                try {
                    // getConstructor finds only a public (Context, String) constructor; any
                    // reflection failure is logged and the base helper below is used instead.
                    Constructor constructor = clazz.getConstructor(Context.class, String.class);
                    notificationHelper = (VdoDownloadNotificationHelper) constructor
                            .newInstance(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
                } catch (InvocationTargetException | NoSuchMethodException
                         | IllegalAccessException | InstantiationException e) {
                    Logger2.error(TAG, Log.getStackTraceString(e));
                }
            }

            if (notificationHelper == null) {
                notificationHelper = new VdoDownloadNotificationHelper(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
            }
        }

        return notificationHelper;
    }

    public static synchronized DownloadTracker getHelperLoader(Context context) {
        initDownloadManager(context);
        return helperLoader;
    }

    /**
     * Gives the manager of the request's cache folder, built with its own 6-thread pool on the
     * folder's first call and kept for later ones. The cache folder is taken from the request's
     * localStorageFolder. If the JSON is bad or the key is missing, offlineDir/exoplayer is used.
     */
    public static synchronized DownloadManager createDownloadManager(Context context, DownloadRequest downloadRequest) {
        File downloadDir = null;
        try {
            // Request data is read as UTF-8 JSON, and the localStorageFolder value is used as the
            // folder path as it stands.
            String fragment = new String(downloadRequest.data, Charsets.UTF_8);
            downloadDir = new File(new JSONObject(fragment).getString("localStorageFolder"));
        } catch (JSONException e) {
            Logger2.error(TAG, Log.getStackTraceString(e));
            downloadDir = new File(getOfflineDir(context), "exoplayer");
        }

        // Lookup by absolute path, so two requests naming one folder get the same manager and its
        // thread pool is not duplicated.
        DownloadManager kept = folderManagers.get(downloadDir.getAbsolutePath());
        if (kept != null) {
            return kept;
        }
        // Reuses a pooled cache when the folder already has one; for example, offlineDir/exoplayer
        // shares the main download cache.
        SimpleCache addRequestCache = createNoEvictionCache(context, downloadDir);

        DownloadManager manager = new DownloadManager(
            context,
            getDatabaseProvider(context),
            addRequestCache,
            getHttpFactory(context),
            Executors.newFixedThreadPool(6));
        folderManagers.put(downloadDir.getAbsolutePath(), manager);
        return manager;
    }
    
    public static RenderersFactory createRenderersFactory(Context context) {
        // Extension renderers are disabled, and MediaCodec asynchronous buffer queueing is forced
        // on.
        return new DefaultRenderersFactory(context.getApplicationContext())
                .forceEnableMediaCodecAsynchronousQueueing()
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
    }

    public static synchronized FallbackDataSource.Factory2 getHttpFactory(Context context) {
        if (httpFactory == null) {
            // Installs a process-wide default CookieHandler on first use, accepting cookies only
            // from the server that set them, which affects all java.net cookie handling in the
            // process.
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(cookieManager);

            // The engine and user agent are fixed at the first call; later calls return this same
            // factory.
            CronetEngine cronetEngine = new CronetEngineFactory(context).createEngine();

            String userAgent = Logger2.getUserAgent();
            httpFactory = new FallbackDataSource.Factory2(cronetEngine).setUserAgent2(userAgent);
        }

        return httpFactory;
    }

    /**
     * Returns the folder used by existing downloads outside the default exoplayer folder, or
     * "none", and stores the answer in preferences so only the first call scans.
     */
    private static String getSecondaryDownloadPath(Context context) {
        final String SHARED_PREFS_KEY = "secondaryDownloadPath";
        final String SHARED_PREFS_NAME = "vdo_download";
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        String prefsResult = sharedPreferences.getString(SHARED_PREFS_KEY, "");
        // A blank stored value counts as unset and triggers a fresh scan.
        if (!prefsResult.trim().isEmpty()) {
            return prefsResult;
        }

        DownloadManager downloadManager = getDownloadManager(context);
        File defaultDownloadDir = getOfflineDir(context);
        String defaultDownloadPath = defaultDownloadDir.getAbsolutePath() + File.separator
                + "exoplayer";

        JSONObject request;
        String downloadPath = null;
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            int CURSOR_LOOP_LIMIT = 5;
            int loopCount = 0;

            // loopCount rises only for downloads in the default folder, so the scan stops after
            // six of them (counts 0 through 5 pass); entries with bad or incomplete JSON are
            // skipped without counting.
            while (cursor.moveToNext() && loopCount <= CURSOR_LOOP_LIMIT) {
                Download download = cursor.getDownload();
                try {
                    request = new JSONObject(new String(download.request.data, Charsets.UTF_8));
                    String folder = request.getString("localStorageFolder");
                    // The first download whose folder differs from offlineDir/exoplayer is taken
                    // as the secondary path.
                    if (!folder.equals(defaultDownloadPath)) {
                        downloadPath = folder;
                        break;
                    }
                    loopCount++;
                } catch (JSONException ignored) {
                }
            }
        } catch (IOException ignored) {
        }

        // Both a missing and an empty result end as "none", which is stored so later calls skip
        // the scan.
        if (downloadPath == null) {
            downloadPath = "";
        }

        if (downloadPath.isEmpty()) {
            downloadPath = "none";
        }

        sharedPreferences.edit().putString(SHARED_PREFS_KEY, downloadPath).apply();
        return downloadPath;
    }

    public static synchronized void clearCache(Context context) {
        // Acts only if the media cache was built in this process; SimpleCache.delete removes the
        // folder's cached files and their database index.
        if (mediaCache != null) {
            File cacheDirectory = new File(getOfflineDir(context), "cache");
            SimpleCache.delete(cacheDirectory, getDatabaseProvider(context));
        }
    }

    private static final String TAG = "DownloadUtil";
    private static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /**
     * Same folder name as the fallback in createDownloadManager and the default path in
     * getSecondaryDownloadPath.
     */
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "exoplayer";

    /**
     * Expects request data shaped as a captions array whose entries hold caption_path and a
     * caption_info object. A JSON error stops parsing and returns the pairs read so far; for
     * example, two pairs if the third entry lacks caption_info.
     */
    public static List<Pair<String, Caption>> getCaptionPairs(DownloadRequest request) {
        List<Pair<String, Caption>> captions = new ArrayList<>();
        try {
            JSONObject vdoInfo = new JSONObject(
                    new String(request.data, Charsets.UTF_8)
            );
            JSONArray captionsJson = vdoInfo.getJSONArray("captions");

            for (int i = 0; i < captionsJson.length(); i++) {
                JSONObject captionJson = captionsJson.getJSONObject(i);
                String path = captionJson.getString("caption_path");
                captionJson = captionJson.getJSONObject("caption_info");
                Caption caption = Caption.Companion.fromJSON(captionJson);
                captions.add(new Pair<>(path, caption));
            }
        } catch (JSONException e) {
            Logger2.error(TAG, Log.getStackTraceString(e));
        }

        return captions;
    }

    /**
     * Same layout as getCaptionPairs, but only caption_path is read, so entries without
     * caption_info still count; an error returns the paths gathered before it.
     */
    public static List<String> getCaptionPaths(DownloadRequest request) {
        List<String> captions = new ArrayList<>();
        try {
            JSONObject vdoInfo = new JSONObject(
                    new String(request.data, Charsets.UTF_8)
            );
            JSONArray captionsJson = vdoInfo.getJSONArray("captions");

            for (int i = 0; i < captionsJson.length(); i++) {
                JSONObject captionJson = captionsJson.getJSONObject(i);
                String path = captionJson.getString("caption_path");
                captions.add(path);
            }
        } catch (JSONException e) {
            Logger2.error(TAG, Log.getStackTraceString(e));
        }

        return captions;
    }
}
