package com.ralronia.aegis.offline;

import android.app.DownloadManager;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.stripe.android.uicore.image.f;
import com.ralronia.aegis.VdoCrashlytics;
import com.ralronia.aegis.core.appinfo.AppInfo;
import com.ralronia.aegis.core.download.DownloadTracker;
import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.license.DownloadOptions2;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.logging.MpdUtils;
import com.ralronia.aegis.core.threading.SyncScheduler;
import com.ralronia.aegis.offline.exoplayer.VdoDownloadNotificationHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages downloads of media items for offline playback.
 * <p>
 * Allows registering {@link EventListener} to listen to download events.
 */
public class VdoDownloadManager {
    // primary/initial download status
    /**
     * Not currently downloading or queued.
     */
    public static final int STATUS_NOT_FOUND = 1;
    /**
     * Waiting to start downloading.
     */
    public static final int STATUS_PENDING = 2;
    /**
     * Download is running.
     */
    public static final int STATUS_DOWNLOADING = 3;
    /**
     * Download is paused.
     */
    public static final int STATUS_PAUSED = 4;
    /**
     * Download completed.
     */
    public static final int STATUS_COMPLETED = 5;
    /**
     * Download failed to complete.
     */
    public static final int STATUS_FAILED = 6;
    // detailed download status
    /**
     * Removing a media item.
     */
    public static final int STATUS_REMOVING = 7;
    /**
     * Restarting download of a media item.
     */
    public static final int STATUS_RESTARTING = 8;

    /**
     * Download paused explicitly by the user/app.
     */
    public static final int PAUSED_EXPLICIT = 1;
    /**
     * Download paused as it is queued for Wi-Fi.
     */
    public static final int PAUSED_QUEUED_FOR_WIFI = 2;
    /**
     * Download paused for unknown reason.
     */
    public static final int PAUSED_UNKNOWN = 3;
    /**
     * Download paused as it is waiting for network connectivity.
     */
    public static final int PAUSED_WAITING_FOR_NETWORK = 4;
    /**
     * Download paused as it is waiting to retry.
     */
    public static final int PAUSED_WAITING_TO_RETRY = 5;

    /**
     * Unknown error.
     */
    public static final int ERROR_UNKNOWN = 1001;
    /**
     * Download cannot be resumed.
     */
    public static final int ERROR_CANNOT_RESUME = 1002;
    /**
     * Invalid download request.
     */
    public static final int ERROR_INVALID_DOWNLOAD_SPEC = 1005;
    /**
     * Error occurred at DownloadManager system service.
     */
    public static final int ERROR_DOWNLOAD_MANAGER = 1006;
    /**
     * Missed required permissions to initiate the download.
     */
    public static final int ERROR_DOWNLOAD_PERMISSION_MISSING = 1007;
    /**
     * Unhandled http code or error.
     */
    public static final int ERROR_UNHANDLED_HTTP_CODE = 1010;
    /**
     * Server has denied the connection.
     */
    public static final int ERROR_SERVER_DENIED = 1011;
    /**
     * Server error.
     */
    public static final int ERROR_SERVER_ERROR = 1012;
    /**
     * Error receiving or processing data at the http level.
     */
    public static final int ERROR_HTTP_DATA_ERROR = 1015;
    /**
     * There were too many redirects.
     */
    public static final int ERROR_TOO_MANY_REDIRECTS = 1016;
    /**
     * No suitable device storage available.
     */
    public static final int ERROR_DEVICE_NOT_FOUND = 1032;
    /**
     * Target file already exists and cannot be overwritten.
     */
    public static final int ERROR_FILE_ALREADY_EXISTS = 1033;
    /**
     * Generic file error.
     */
    public static final int ERROR_FILE_ERROR = 1031;
    /**
     * Insufficient space in device storage to download the selected tracks.
     */
    public static final int ERROR_INSUFFICIENT_SPACE = 1035;
    /**
     * Storage permission denied for reading/writing files.
     */
    public static final int ERROR_FILE_PERMISSION_DENIED = 1036;
    /**
     * Error related to database operations.
     */
    public static final int ERROR_DATABASE = 1040;
    /**
     * Error related to license or key-related operations.
     */
    public static final int ERROR_LICENSE = 1050;
    /**
     * Play Integrity verification failed while fetching license/queueing or while resuming a
     * download.
     */
    public static final int ERROR_LICENSE_PLAY_INTEGRITY_VERIFICATION_FAILED = 1051;
    /**
     * Integrity verification failed while fetching a license/queueing or while resuming a
     * download because the trust store does not have the required Root-CA certificates in it.
     */
    public static final int ERROR_NETWORK_CONNECTION_ERROR_TRUST_ANCHOR_NOT_FOUND = 1052;
    /**
     * Network connection error while fetching a license/queueing or while resuming a
     * download.
     */
    public static final int ERROR_LICENSE_NETWORK_CONNECTION_ERROR = 1053;
    /**
     * Error related to DRM operations.
     */
    public static final int ERROR_DRM = 1060;

    /**
     * Listener for status related event updates.
     */
    public interface EventListener {
        /**
         * Callback dispatched when a media item is queued for download.
         * <p>
         * The media item is not actually downloaded until it reaches
         * {@link VdoDownloadManager#STATUS_DOWNLOADING}.
         *
         * @param mediaId        mediaId of the queued media item.
         * @param downloadStatus download status of the queued media item.
         */
        void onQueued(String mediaId, DownloadStatus downloadStatus);

        /**
         * Callback dispatched when a media item is deleted.
         *
         * @param mediaId mediaId of the deleted media item.
         */
        void onDeleted(String mediaId);

        /**
         * Callback dispatched when an error occurs during download.
         *
         * @param mediaId        mediaId of the affected media item.
         * @param downloadStatus {@link DownloadStatus} of the media item that will give more
         *                       information about the error.
         */
        void onFailed(String mediaId, DownloadStatus downloadStatus);

        /**
         * Callback dispatched when download is completed.
         *
         * @param mediaId        mediaId of the saved/downloaded media item.
         * @param downloadStatus {@link DownloadStatus} of the downloaded media item.
         */
        void onCompleted(String mediaId, DownloadStatus downloadStatus);

        /**
         * Callback dispatched when some property in download status changes.
         *
         * @param mediaId        mediaId of the updated media item.
         * @param downloadStatus {@link DownloadStatus} of the updated media item.
         */
        void onChanged(String mediaId, DownloadStatus downloadStatus);
    }

    /**
     * Callback for query results from {@link #getSavedMediaItems(Query, QueryResultListener)}
     * and {@link #query(Query, QueryResultListener)}.
     */
    public interface QueryResultListener {
        /**
         * Callback to notify results of a download query.
         *
         * @param downloadStatuses {@link DownloadStatus} of the queried media items. May be an
         *                         empty list.
         * @see #getSavedMediaItems(Query, QueryResultListener)
         */
        void onQueryResult(List<DownloadStatus> downloadStatuses);
    }

    /**
     * Download/save query set by the user for filtering downloads.
     * Supports only two basic filters: by mediaIds and by downloadStatuses.
     */
    public static final class Query {
        /**
         * A null field means no filter on that property.
         */
        public String[] mediaIds = null;
        public int[] statusFilter = null;

        /**
         * mediaIds to include in filtered results. Default is null that implies <em>any</em> media
         * item.
         *
         * @param mediaIds String[] of mediaIds to include
         * @return this query.
         */
        public Query setFilterByMediaId(String... mediaIds)
                throws IllegalArgumentException {
            if (mediaIds != null) {
                for (String id : mediaIds) {
                    if (id == null || id.length() == 0) {
                        f.j("Invalid media id");
                        return null;
                    }
                }
            }
            // The caller's array is kept as is, and null clears the filter.
            this.mediaIds = mediaIds;
            return this;
        }

        /**
         * download statuses to filter results by. Default is null that implies <em>any</em> download
         * status.
         *
         * @param statusFilter array of int values from {@link DownloadStatus} starting with
         *                     {@code DownloadStatus.STATUS_}
         * @return this query.
         */
        @NonNull
        public Query setFilterByStatus(int... statusFilter) {
            // No validation is done, and null clears the filter.
            this.statusFilter = statusFilter;
            return this;
        }
    }

    /**
     * Listeners registered via {@link #addEventListener(EventListener)}.
     */
    private final CopyOnWriteArraySet<EventListener> eventListeners;
    /**
     * Event callbacks from postNotify and postChanged run here.
     */
    private final Handler mainHandler;
    private final HandlerThread workerThread;
    private final Handler workerHandler;
    /**
     * Separate thread that cleans up the data and resources of deleted media items.
     */
    private final HandlerThread deleteThread;
    private final Handler deleteHandler;
    /**
     * Whether {@link #statusListener} is registered with the downloader.
     */
    private volatile boolean listening = false;
    private Context appContext;
    private DownloadTracker downloader;
    private final DownloadTracker.DownloadListener statusListener =
            new DownloadTracker.DownloadListener() {
                // mediaIds for which download has been queued at least once. Later
                // notifications about a media id already in this set can only be change/state
                // callbacks.
                private final HashSet<String> queuedMediaIds = new HashSet<>();

                @Override
                public void onStatusDetailChanged(DownloadStatus downloadStatus, Exception e) {
                    String mediaId = downloadStatus.mediaInfo.mediaId;
                    // Only the first event seen for a mediaId becomes onQueued. Later events for
                    // it become onCompleted when the status is STATUS_COMPLETED and onChanged
                    // otherwise.
                    if (queuedMediaIds.contains(mediaId)) {
                        // not a new/unknown invocation
                        // event dispatch
                        for (EventListener eventListener : eventListeners)
                            if (downloadStatus.status ==
                                    STATUS_COMPLETED)
                                eventListener.onCompleted(
                                        downloadStatus.mediaInfo.mediaId, downloadStatus);
                            else
                                eventListener.onChanged(
                                        downloadStatus.mediaInfo.mediaId, downloadStatus);

                        return;
                    }
                    // else

                    // event dispatch: onQueued() callback comes before subsequent
                    // change notifications.
                    for (EventListener eventListener : eventListeners) {
                        eventListener.onQueued(downloadStatus.mediaInfo.mediaId, downloadStatus);
                        // The id is recorded inside the listener loop, so later events for the
                        // same id are dispatched as changes.
                        queuedMediaIds.add(downloadStatus.mediaInfo.mediaId);
                    }
                }

                @Override
                public void onFailed(String errTag, DownloadStatus downloadStatus) {
                    // event dispatch
                    for (EventListener eventListener : eventListeners)
                        eventListener.onFailed(downloadStatus.mediaInfo.mediaId, downloadStatus);
                }

                // This callback is dispatched to listeners as a deletion. Forgetting the id
                // afterwards means a later download of the same mediaId is reported with onQueued
                // again.
                @Override
                public void onStatusChanged(DownloadStatus downloadStatus) {
                    // event dispatch
                    for (EventListener eventListener : eventListeners)
                        eventListener.onDeleted(downloadStatus.mediaInfo.mediaId);

                    String mediaId = downloadStatus.mediaInfo.mediaId;
                    if (queuedMediaIds.contains(mediaId))
                        queuedMediaIds.remove(mediaId);
                }

                // Ids reported here are treated as already queued, so they never produce an
                // onQueued callback.
                @Override
                public void onMediaIdsChanged(Set<String> mediaIds) {
                    // these mediaIds are already known, so later notifications for them are
                    // change notifications.
                    queuedMediaIds.addAll(mediaIds);
                }
            };

    private static VdoDownloadManager instance;

    /**
     * Keeps only the application context, so the singleton never holds an Activity. The worker
     * thread runs queries, removals and pause/resume. The separate delete thread runs orphan
     * cleanup, so slow file, DMS and license work does not delay queries.
     */
    private VdoDownloadManager(@NonNull Context context, @Nullable String tag) {
        this.appContext = context.getApplicationContext();
        VdoCrashlytics.initialize(appContext);
        AppInfo.Companion.getOrCreate(appContext);
        this.eventListeners = new CopyOnWriteArraySet<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.workerThread = new HandlerThread("VdoDownloadManager");
        this.workerThread.start();
        this.workerHandler = new Handler(workerThread.getLooper());
        this.deleteThread = new HandlerThread("VdoDownloadManager-DEL");
        this.deleteThread.start();
        this.deleteHandler = new Handler(deleteThread.getLooper());
        this.downloader = DownloadUtil.getHelperLoader(appContext);
        threadChecker = SyncScheduler.getInstance2(appContext);
        // Every start of the manager queues a pass over all media ids in the annotation store on
        // the delete thread.
        this.scheduleStaleCleanup();
    }

    /**
     * Returns an instance of the download manager. Same as
     * {@link #getInstance(Context, String)} with a {@code null} externalUserId.
     *
     * @param context application or activity context.
     * @return VdoDownloadManager instance.
     */
    @NonNull
    public static synchronized VdoDownloadManager getInstance(@NonNull Context context) {
        return getInstance(context, null);
    }

    /**
     * Returns an instance of the download manager.
     *
     * @param context        application or activity context.
     * @param externalUserId not used by the download manager.
     * @return VdoDownloadManager instance.
     */
    @NonNull
    public static synchronized VdoDownloadManager getInstance(
            @NonNull Context context, @Nullable String externalUserId) {
        // Only the first call creates the instance. Later calls ignore both context and
        // externalUserId.
        if (instance == null)
            instance = new VdoDownloadManager(context, externalUserId);

        return instance;
    }

    /**
     * Allows registering a listener for download event callbacks.
     *
     * @see EventListener
     */
    public void addEventListener(EventListener eventListener) {
        threadChecker.logCaller();
        // register listener
        if (eventListener != null)
            eventListeners.add(eventListener);

        // start listening
        if (!eventListeners.isEmpty() && !listening)
            startListening();
    }

    @Deprecated
    public void enqueue(@NonNull DownloadRequest downloadRequest) {
        threadChecker.logCaller();
        enqueueRequest(downloadRequest, true);
    }

    /**
     * Enqueues download of a media item as specified by {@code downloadRequest}.
     * <p>
     * An event callback is dispatched that confirms download has been queued. Actual downloading
     * has started if {@link DownloadStatus#STATUS_DOWNLOADING} is reached.
     *
     * @param downloadRequest specifies all parameters for the requested download.
     * @see #saveOffline(DownloadRequest)
     * @see EventListener#onQueued(String, DownloadStatus)
     */
    public void enqueueV2(@NonNull DownloadRequest downloadRequest) {
        threadChecker.logCaller();
        enqueueRequest(downloadRequest, true);
    }

    /**
     * Returns the latest playback times for media items identified by ids in {@code mediaIds}.
     *
     * @param mediaIds mediaIds for requested media items.
     * @return Map of last playback times where mediaId is key.
     */
    public Map<String, Date> getMediaIdLastPlayedTimeMap(String[] mediaIds) {
        threadChecker.logCaller();
        AnnotationStore annotationStore = AnnotationStore.getInstance(appContext);
        return annotationStore.getLastPlayedTimes(mediaIds);
    }

    /**
     * Asynchronously gets queried media items along with their download status, from saved
     * entries and from the downloader. The result is posted to {@code resultListener}.
     *
     * @see #query(Query, QueryResultListener)
     */
    public void getSavedMediaItems(@NonNull Query query, @NonNull QueryResultListener resultListener) {
        threadChecker.logCaller();
        // The no-arg Handler binds to the calling thread's Looper. The calling thread must have
        // one, and the query result is delivered on that thread, not necessarily the main thread.
        Handler mainHandler = new Handler();
        workerHandler.post(new QueryTask(this, 1, query, mainHandler, resultListener));
    }

    /**
     * Pauses downloads on selected media ids. The downloads will be moved to
     * {@link #PAUSED_EXPLICIT} status.
     *
     * @deprecated use {@link #stopDownloads(String...)} instead
     */
    @Deprecated
    public void pauseAllDownloads(String... mediaIds) {
        threadChecker.logCaller();
        stopDownloads(mediaIds);
    }

    /**
     * Queries download statuses of media items known to the downloader according to
     * {@code query}.
     * <p>
     * Use {@link #getSavedMediaItems(Query, QueryResultListener)} to also include media items
     * saved for offline playback.
     *
     * @param query Download query specifying filtering options.
     */
    public void query(@NonNull Query query, @NonNull QueryResultListener resultListener) {
        threadChecker.logCaller();
        // Must match case 0 in QueryTask.run, which gives downloader-only statuses.
        // getSavedMediaItems passes 1 for DB plus downloader statuses.
        final int TASK_QUERY = 0;
        // The result is delivered on the caller's looper. When called from pauseSelected or
        // resumeSelected, that is the worker thread.
        Handler mainHandler = new Handler();
        workerHandler.post(new QueryTask(this, TASK_QUERY, query, mainHandler, resultListener));
    }

    /**
     * Deletes downloaded content of the media items with ids given in {@code mediaIds}. Event
     * callbacks will be dispatched after deletion from DB.
     */
    public void remove(String... mediaIds) {
        threadChecker.logCaller();
        workerHandler.post(() -> removeDownloads(mediaIds));
    }

    /**
     * Unregisters a registered listener using {@link #addEventListener(EventListener)}.
     *
     * @param eventListener the listener to be unregistered.
     */
    public void removeEventListener(EventListener eventListener) {
        threadChecker.logCaller();
        // remove from registered list
        if (eventListener != null)
            eventListeners.remove(eventListener);

        // stop listening
        if (eventListeners.isEmpty())
            stopListening();
    }

    /**
     * Resumes downloads on selected media ids.
     *
     * @deprecated use {@link #resumeDownloads(String...)} instead
     */
    @Deprecated
    public void resumeAllDownloads(String... mediaIds) {
        threadChecker.logCaller();
        resumeDownloads(mediaIds);
    }

    /**
     * Resumes a paused download.
     *
     * @param mediaId mediaId for the media item
     */
    public void resumeDownload(String mediaId) {
        threadChecker.logCaller();
        // Runs on the caller's thread and posts no listener notification, unlike resumeDownloads.
        downloader.startDownload(mediaId);
    }

    /**
     * Resumes downloads of multiple media items in a single call.
     *
     * @param mediaIds mediaIds array containing one or more mediaIds corresponding to paused
     *                 downloads
     */
    public void resumeDownloads(String... mediaIds) {
        threadChecker.logCaller();
        if (mediaIds == null || mediaIds.length == 0) {
            Log.w("VdoDownloadManager", "no args provided to resume");
            return;
        }

        // Removes duplicates and a null id before the ids are handed to the worker.
        HashSet<String> uniqueMediaIds = new HashSet<>(Arrays.asList(mediaIds));

        uniqueMediaIds.remove(null);

        // The statuses are read on the caller's thread. filteredIds holds the requested ids the
        // downloader knows. It becomes the last flag of the running statuses posted to listeners.
        List<DownloadStatus> statuses = downloader.getStatuses(mediaIds, null, true);
        HashSet<String> filteredIds = new HashSet<>();
        for (DownloadStatus downloadStatus : statuses)
            filteredIds.add(downloadStatus.mediaInfo.mediaId);

        workerHandler.post(() -> resumeSelected(uniqueMediaIds, filteredIds));
    }

    /**
     * Downloads a media item asynchronously for future playback.
     *
     * @param downloadRequest specifies all parameters required for download
     * @see #enqueue(DownloadRequest)
     */
    public void saveOffline(@NonNull DownloadRequest downloadRequest) {
        threadChecker.logCaller();
        enqueueRequest(downloadRequest, false);
    }

    /**
     * Changes the notification helper that performs notifications for the downloads.
     *
     * @param clazz {@link VdoDownloadNotificationHelper} class
     */
    public void setDownloadNotificationHelper(
            @Nullable Class<? extends VdoDownloadNotificationHelper> clazz) {
        threadChecker.logCaller();
        downloader.setServiceClass(clazz);
    }

    /**
     * Pauses download of a single media item specified by {@code mediaId}.
     *
     * @param mediaId mediaId of the media item to stop
     */
    public void stopDownload(String mediaId) {
        threadChecker.logCaller();
        // Runs on the caller's thread and posts no listener notification, unlike stopDownloads.
        downloader.stopDownload(mediaId);
    }

    /**
     * Pauses downloads of multiple media items in a single call.
     *
     * @param mediaIds mediaIds array containing one or more mediaIds
     */
    public void stopDownloads(String... mediaIds) {
        threadChecker.logCaller();
        if (mediaIds == null || mediaIds.length == 0) {
            Log.w("VdoDownloadManager", "no args provided to pause");
            return;
        }

        HashSet<String> uniqueMediaIds = new HashSet<>(Arrays.asList(mediaIds));
        uniqueMediaIds.remove(null);

        // Same as resumeDownloads. filteredIds becomes the last flag of the paused statuses posted
        // to listeners.
        List<DownloadStatus> statuses = downloader.getStatuses(mediaIds, null, true);
        HashSet<String> filteredIds = new HashSet<>();
        for (DownloadStatus downloadStatus : statuses)
            filteredIds.add(downloadStatus.mediaInfo.mediaId);

        workerHandler.post(() -> pauseSelected(uniqueMediaIds, filteredIds));
    }

    private void stopListening() {
        this.downloader.removeListener(statusListener);
        listening = false;
    }

    private void startListening() {
        this.downloader.addListener(statusListener);
        listening = true;
    }

    private void enqueueRequest(DownloadRequest downloadRequest, boolean runImmediately) {
        validateSelections(downloadRequest);

        final RenderersFactory renderersFactory =
                DownloadUtil.createRenderersFactory(appContext);

        // The options must be a DownloadOptions2. Any other type throws ClassCastException here.
        DownloadOptions2 downloadOptions =
                (DownloadOptions2) downloadRequest.downloadSelections.downloadOptions;

        final MediaItem.DrmConfiguration drmConfiguration =
                new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setLicenseUri(downloadOptions.licenseUrl)
                        .build();

        // use a locally saved mpd if available
        Uri mpdUri = Uri.parse(downloadOptions.url);
        try {
            Uri localMpdUri = MpdUtils.saveMpd(
                    appContext, downloadOptions.mediaId, downloadOptions.mpd);
            if (localMpdUri != null)
                mpdUri = localMpdUri;
        } catch (Exception e) {
            AnnotationStore.getInstance(appContext).logError(e, null, true);
        }

        MediaItem mediaItem = new MediaItem.Builder()
                .setMediaId(downloadOptions.mediaId)
                .setUri(mpdUri)
                .setDrmConfiguration(drmConfiguration)
                .build();

        // runImmediately is true for enqueue and enqueueV2, and false for saveOffline.
        this.downloader.prepareDownload(mediaItem, renderersFactory, downloadRequest, runImmediately);
    }

    /**
     * Runs on {@link #workerHandler} (worker looper/thread).
     */
    private void queryStatuses(Query query, Handler resultPostHandler, QueryResultListener resultListener) {
        AnnotationStore store = AnnotationStore.getInstance(appContext);
        List<DownloadStatus> offlineStatuses;
        // get and add offline statuses from db
        try {
            // A DB failure gives an empty list rather than failing the query, so the downloader's
            // statuses are still returned.
            offlineStatuses = store.queryDownloads(query.mediaIds, query.statusFilter);
        } catch (SQLiteException | IllegalStateException e) {
            Logger2.error("VdoDownloadManager", Log.getStackTraceString(e));
            offlineStatuses = new ArrayList<>();
        }

        // add statuses known to the downloader
        String[] mediaIds = query.mediaIds;
        // Downloader statuses are appended after the DB entries, using the same mediaId and status
        // filters.
        offlineStatuses.addAll(downloader.getStatuses(mediaIds, query.statusFilter, false));

        postResults(resultPostHandler, resultListener, offlineStatuses);
    }

    /**
     * Runs on {@link #workerHandler} (worker looper/thread).
     */
    private void postResults(Handler resultPostHandler, QueryResultListener resultListener, final List<DownloadStatus> results) {
        // The result is delivered on the handler captured when the query was made, not on the
        // worker thread.
        resultPostHandler.post(() -> resultListener.onQueryResult(results));
    }

    /**
     * Removes the data of every media item the annotation store marks as pending delete.
     */
    private void removeOrphans() {
        AnnotationStore annotationStore = AnnotationStore.getInstance(appContext);
        try {
            HashSet<String> mediaIds = annotationStore.getAllMediaIds();
            // Only SQLite and IllegalState exceptions are caught here. Per-item errors are mostly
            // handled inside deleteDownloadData.
            Logger2.debug("VdoDownloadManager", "rem " + mediaIds.size());
            for (String mediaId : mediaIds)
                if (annotationStore.isPendingDelete(mediaId))
                    deleteDownloadData(annotationStore, mediaId);
            Logger2.debug("VdoDownloadManager", "rem end");
        } catch (SQLiteException | IllegalStateException e) {
            Logger2.error("VdoDownloadManager", Log.getStackTraceString(e));
        }
    }

    private void deleteDownloadData(AnnotationStore annotationStore, String mediaId) {
        // The license bytes and URL are read before removeEntry deletes the DB row, because they
        // cannot be read after it. The license is released last, so a failed network release does
        // not stop local cleanup. A missing or unreadable license only skips the release step.
        byte[] licenseBytes = null;
        String licenseUrl = null;
        try {
            String licenseBase64 = annotationStore.getLicenseBase64(mediaId);
            if (licenseBase64 != null && !licenseBase64.isEmpty()) {
                licenseBytes = Base64.decode(licenseBase64, Base64.DEFAULT);
            }
            licenseUrl = annotationStore.getLicenseUrl(mediaId);
        } catch (JSONException | SQLiteException | IllegalStateException | IllegalArgumentException e) {
            Logger2.error("VdoDownloadManager", Log.getStackTraceString(e));
        }

        // remove DMS entries
        {
            HashSet<Long> dlids = new HashSet<>();
            String jdlids = annotationStore.getDmsIds(mediaId);
            Logger2.debug("VdoDownloadManager", "dlids: " + jdlids);

            if (!Logger2.isEmpty(jdlids)) {
                try {
                    // On a parse failure dlids stays empty, so toLongArray gives an empty array
                    // and the DMS step is skipped.
                    dlids = parseDmsIds(jdlids);
                } catch (JSONException e) {
                    Logger2.error("VdoDownloadManager", Log.getStackTraceString(e));
                }

                final long[] dmsDownloadIds = toLongArray(dlids);
                if (dmsDownloadIds != null && dmsDownloadIds.length != 0) {
                    Logger2.debug("VdoDownloadManager", "rm " + dmsDownloadIds.length + " from dms");
                    // Entries are removed from the system DownloadManager by their download ids.
                    DownloadManager dms = (DownloadManager) appContext
                            .getSystemService(Context.DOWNLOAD_SERVICE);
                    dms.remove(dmsDownloadIds);
                }
            }
        }

        // delete media item files
        try {
            String mpdPath = annotationStore.getMpdPath(mediaId);
            // Deletes only when the stored path is non-empty and contains the mediaId. A path that
            // does not mention the item is never removed recursively.
            if (!Logger2.isEmpty(mpdPath)) {
                if (!Logger2.isEmpty(mediaId)) {
                    if (mpdPath.contains(mediaId)) {
                        Logger2.debug("VdoDownloadManager", "rm " + mpdPath);
                        deleteRecursively(new File(mpdPath));
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error("VdoDownloadManager", Log.getStackTraceString(e));
        }

        // remove db entries
        try {
            annotationStore.removeEntry(mediaId);
            Logger2.debug("VdoDownloadManager", "rm entry");
        } catch (SQLiteException | IllegalStateException e) {
            Logger2.error("VdoDownloadManager", Log.getStackTraceString(e));
        }

        // release license
        if (licenseBytes != null && licenseBytes.length != 0 && !Logger2.isEmpty(licenseUrl)) {
            try {
                releaseOfflineLicense(licenseBytes, licenseUrl);
                Logger2.debug("VdoDownloadManager", "rm lic");
            } catch (Exception e) {
                Logger2.error("VdoDownloadManager", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Runs on {@link #workerHandler} (worker looper/thread).
     */
    private void removeDownloads(String[] mediaIds) {
        Logger2.debug("VdoDownloadManager", "rem st");
        if (mediaIds == null || mediaIds.length == 0) {
            Log.w("VdoDownloadManager", "no args provided to remove");
            return;
        }

        // Duplicates and nulls are dropped for the store work. The original array, nulls included,
        // is still used for the downloader removal below.
        HashSet<String> uniqueMediaIds = new HashSet<>(Arrays.asList(mediaIds));
        uniqueMediaIds.remove(null);

        // clear stored data and notify deletion of the ids marked for removal
        AnnotationStore annotationStore = AnnotationStore.getInstance(appContext);
        // Stored data is cleared for every id. onDeleted is posted only for ids the store reports
        // as pending delete.
        HashSet<String> pendingIds = collectDownloadedIds(annotationStore, uniqueMediaIds);
        for (String pendingId : pendingIds)
            postNotify(false, pendingId, null);

        // The actual file, DMS and license cleanup runs later on the delete thread, after the
        // onDeleted notifications above have been posted.
        this.scheduleStaleCleanup();

        deleteMatchingDownloads(mediaIds);
    }

    private void deleteMatchingDownloads(String... mediaIds) {
        // The two-argument getStatuses with null filters lists every download the downloader
        // knows. Only exact mediaId matches are removed.
        List<DownloadStatus> statuses = downloader.getStatusesByState(null, null);
        for (DownloadStatus status : statuses) {
            for (String mediaId : mediaIds) {
                if (status.mediaInfo.mediaId.equals(mediaId)) {
                    try {
                        downloader.removeDownload2(mediaId);
                    } catch (IOException e) {
                        Logger2.error("VdoDownloadManager", Log.getStackTraceString(e));
                    }
                }
            }
        }
    }

    private void scheduleStaleCleanup() {
        deleteHandler.post(() -> removeOrphans());
    }

    private void releaseOfflineLicense(byte[] licenseBytes, String licenseUrl)
            throws DrmSession.DrmSessionException {
        // The helper is released in finally, so its resources are freed even when releaseLicense
        // throws.
        OfflineLicenseHelper manager = OfflineLicenseHelper.newWidevineInstance(
                licenseUrl, new DefaultHttpDataSource.Factory()
                        .setUserAgent("VdoDownloadManager"),
                new DrmSessionEventListener.EventDispatcher());
        try {
            manager.releaseLicense(licenseBytes);
        } finally {
            manager.release();
        }
    }

    /**
     * Expected shape is {"dmsIds": {"manf": n, "pos": [...], "aud": [...], "vid": [...]}}. A
     * missing "dmsIds" object throws JSONException, and the caller then treats it as no ids. A
     * missing "manf" becomes -1, and every negative id is dropped. The set removes duplicates. For
     * example, manf 5, vid [7, -1] and aud [7] give {5, 7}.
     */
    private HashSet<Long> parseDmsIds(String jdlidsRoot) throws JSONException {
        HashSet<Long> longs = new HashSet<>();
        if (!Logger2.isEmpty(jdlidsRoot)) {
            ArrayList<Long> ids = new ArrayList<>();
            JSONObject jdlidsObj = new JSONObject(jdlidsRoot).getJSONObject("dmsIds");

            ids.add(jdlidsObj.optLong("manf", -1));

            JSONArray ja = jdlidsObj.optJSONArray("pos");
            if (ja != null) {
                for (int i = 0; i < ja.length(); i++)
                    ids.add(ja.getLong(i));
            }

            ja = jdlidsObj.optJSONArray("aud");
            if (ja != null) {
                for (int i = 0; i < ja.length(); i++)
                    ids.add(ja.getLong(i));
            }

            ja = jdlidsObj.optJSONArray("vid");
            if (ja != null) {
                for (int i = 0; i < ja.length(); i++)
                    ids.add(ja.getLong(i));
            }

            for (Long id : ids) {
                if (id >= 0)
                    longs.add(id);
            }
        }

        return longs;
    }

    private void deleteRecursively(File fileOrDirectory) {
        // Children are deleted first because File.delete fails on a non-empty directory. A failed
        // delete is only logged, and the remaining siblings are still tried.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);

        if (!fileOrDirectory.delete())
            Logger2.debug("VdoDownloadManager", "File not deleted");
    }

    private HashSet<String> collectDownloadedIds(AnnotationStore annotationStore, HashSet<String> uniqueMediaIds) {
        HashSet<String> downloadedMediaIds = new HashSet<>();
        if (uniqueMediaIds == null || uniqueMediaIds.size() == 0 || annotationStore == null)
            return downloadedMediaIds;
        for (String mediaId : uniqueMediaIds) {
            try {
                // Each store call has its own try, so a failure clearing data does not skip the
                // pending-delete check, and the reverse is also true.
                annotationStore.removeMediaData(mediaId);
            } catch (SQLiteException | IllegalStateException e) {
                Logger2.error("VdoDownloadManager", Log.getStackTraceString(e));
            }
            try {
                if (annotationStore.isPendingDelete(mediaId)) {
                    downloadedMediaIds.add(mediaId);
                }
            } catch (SQLiteException | IllegalStateException e) {
                Logger2.error("VdoDownloadManager", Log.getStackTraceString(e));
            }
        }
        return downloadedMediaIds;
    }

    /**
     * Runs on {@link #workerHandler} (worker looper/thread).
     */
    private void postQueryResult(Query query, Handler resultPostHandler, QueryResultListener resultListener) {
        // Copied into a new list before being posted to the result handler.
        List<DownloadStatus> statuses = new ArrayList<>(downloader.getStatuses(query.mediaIds, query.statusFilter, true));
        postResults(resultPostHandler, resultListener, statuses);
    }

    /**
     * Notifies registered event listeners.
     *
     * @param enqueue        whether notifying {@link EventListener#onQueued(String, DownloadStatus)}.
     *                       If false, {@link EventListener#onDeleted(String)}.
     * @param mediaId        mediaId for the media item related to this event
     * @param downloadStatus downloadStatus of the media item related to this event. Can be null.
     */
    private void notifyEventListeners(final boolean enqueue, final String mediaId,
                                      final DownloadStatus downloadStatus) {
        // Runs on the main thread through postNotify. enqueue chooses between onQueued and
        // onDeleted.
        for (EventListener eventListener : eventListeners) {
            if (enqueue)
                eventListener.onQueued(mediaId, downloadStatus);
            else
                eventListener.onDeleted(mediaId);
        }
    }

    private void notifyChanged(final String mediaId, final DownloadStatus downloadStatus) {
        for (EventListener eventListener : eventListeners)
            eventListener.onChanged(mediaId, downloadStatus);
    }

    // validates the selected audio/video tracks of downloadRequest
    private static void validateSelections(DownloadRequest downloadRequest) {
        // At least one and at most two track indices are allowed, with at most one audio and one
        // video track. Negative indices are skipped and counted as neither type. For example,
        // indices [-1, 2] count only track 2.
        final int MAX_LENGTH = 2;
        final int MAX_VIDEO_COUNT = 1;
        final int MAX_AUDIO_COUNT = 1;

        if (downloadRequest.downloadSelections.selectedTrackIndices.length > MAX_LENGTH) {
            f.j("Two tracks are allowed at most");
            return;
        }
        if (downloadRequest.downloadSelections.selectedTrackIndices.length == 0) {
            f.j("No tracks found to download");
            return;
        }

        int audioCount = 0;
        int videoCount = 0;
        for (int trackIndex : downloadRequest.downloadSelections.selectedTrackIndices) {
            if (trackIndex < 0) continue;

            // A non-negative index must be within availableTracks, or this throws
            // ArrayIndexOutOfBoundsException.
            int trackType =
                    downloadRequest.downloadSelections.downloadOptions.availableTracks[trackIndex].type;

            if (trackType ==
                    C.TRACK_TYPE_AUDIO)
                audioCount += 1;

            if (trackType ==
                    C.TRACK_TYPE_VIDEO)
                videoCount += 1;
        }
        if (videoCount > MAX_VIDEO_COUNT) {
            f.j("One video track is allowed at most");
            return;
        }
        if (audioCount > MAX_AUDIO_COUNT) {
            f.j("One audio track is allowed at most");
            return;
        }
    }

    /**
     * Never returns null. An empty or null collection gives a zero-length array.
     */
    private static long[] toLongArray(Collection<Long> longCol) {
        if (longCol == null || longCol.size() == 0)
            return new long[0];
        Object[] objs = longCol.toArray();
        int len = objs.length;
        long[] longs = new long[len];
        for (int i = 0; i < len; i++) {
            // Each element is unboxed, so a null element would throw NullPointerException.
            longs[i] = (long) objs[i];
        }
        return longs;
    }

    private final SyncScheduler threadChecker;

    /**
     * Carries one status update to notifyChanged on the handler it is posted to.
     */
    private static class StatusUpdateTask implements Runnable {

        final String mediaId;
        final DownloadStatus downloadStatus;
        final VdoDownloadManager manager;

        StatusUpdateTask(VdoDownloadManager manager, String mediaId, DownloadStatus updatedStatus) {
            this.manager = manager;
            this.mediaId = mediaId;
            this.downloadStatus = updatedStatus;
        }

        @Override
        public void run() {
            manager.notifyChanged(mediaId, downloadStatus);
        }
    }

    private static class QueryTask implements Runnable {

        final Query query;
        final Handler resultHandler;
        final QueryResultListener resultListener;
        final VdoDownloadManager manager;
        final int command;

        QueryTask(VdoDownloadManager manager, int command, Query query, Handler handler, QueryResultListener resultListener) {
            this.manager = manager;
            this.command = command;
            this.query = query;
            this.resultHandler = handler;
            this.resultListener = resultListener;
        }

        @Override
        public void run() {
            // Command 0 queries the downloader only. Command 1 also includes entries from the
            // annotation store. Any other value does nothing, and no result is ever posted.
            switch (command) {
                case 0:
                    manager.postQueryResult(query, resultHandler, resultListener);
                    break;
                case 1:
                    manager.queryStatuses(query, resultHandler, resultListener);
                    break;
            }
        }
    }

    /**
     * Runs on the worker thread. query() posts its task to the same worker looper, so that task
     * runs only after this method returns and every stopDownload call below has been made. The
     * listener notifications therefore come from statuses read after the stops. query() also
     * creates its result Handler on this worker thread, so pauseQueriedDownloads runs on the
     * worker, and only postChanged hops to the main thread.
     */
    private void pauseSelected(HashSet<String> mediaIds, HashSet<String> resumeMediaIds) {
        // notify listeners of the paused statuses once the query completes
        query(new Query(), results -> pauseQueriedDownloads(mediaIds, resumeMediaIds, results));

        for (String mediaId2 : mediaIds) {
            this.downloader.stopDownload(mediaId2);
        }
    }

    /**
     * Same ordering as pauseSelected. The query task queues behind this runnable on the worker
     * looper, so it sees the statuses after all startDownload calls. Its results come back on the
     * worker thread before being posted to the main thread.
     */
    private void resumeSelected(HashSet<String> mediaIds, HashSet<String> resumeMediaIds) {
        // notify listeners of the running statuses once the query completes
        query(new Query(), results -> resumeQueriedResults(mediaIds, resumeMediaIds, results));

        for (String mediaId2 : mediaIds) {
            this.downloader.startDownload(mediaId2);
        }
    }

    private void resumeQueriedResults(
            HashSet<String> mediaIds,
            HashSet<String> resumeMediaIds,
            List<DownloadStatus> results) {
        // No results means no notifications, even for ids that were paused or resumed.
        if (results.isEmpty()) {
            Log.w("VdoDownloadManager", "No query results found");
            return;
        }

        for (DownloadStatus downloadStatus : results) {
            // skip completed & failed
            if (downloadStatus.status == STATUS_COMPLETED ||
                    downloadStatus.status == STATUS_FAILED)
                continue;

            // check which ones need to start downloading
            for (String mediaId2 : mediaIds) {
                if (downloadStatus.mediaInfo.mediaId.equals(mediaId2)) {
                    // notify listeners
                    this.postChanged(mediaId2,
                            DownloadStatus.createForRunning(
                                    downloadStatus.mediaInfo,
                                    downloadStatus.localStorageFolder,
                                    downloadStatus.creationTimestamp,
                                    downloadStatus.lastModifiedTimestamp,
                                    downloadStatus.totalSizeBytes,
                                    downloadStatus.bytesDownloaded,
                                    downloadStatus.downloadPercent,
                                    downloadStatus.poster,
                                    resumeMediaIds.contains(mediaId2)));
                }
            }
        }
    }

    /**
     * Statuses are rebuilt with PAUSED_EXPLICIT whatever pause reason the downloader reports.
     */
    private void pauseQueriedDownloads(HashSet<String> mediaIds, HashSet<String> resumeMediaIds, List<DownloadStatus> results) {
        if (results.isEmpty()) {
            Log.w("VdoDownloadManager", "No query results found");
            return;
        }

        for (DownloadStatus downloadStatus : results) {
            // skip completed & failed
            if (downloadStatus.status == STATUS_COMPLETED ||
                    downloadStatus.status == STATUS_FAILED)
                continue;

            // check which ones need to stop downloading
            for (String mediaId2 : mediaIds) {
                if (downloadStatus.mediaInfo.mediaId.equals(mediaId2))
                    this.postChanged(mediaId2,
                            DownloadStatus.createForPaused(
                                    downloadStatus.mediaInfo,
                                    downloadStatus.localStorageFolder,
                                    PAUSED_EXPLICIT,
                                    downloadStatus.creationTimestamp,
                                    downloadStatus.lastModifiedTimestamp,
                                    downloadStatus.totalSizeBytes,
                                    downloadStatus.bytesDownloaded,
                                    downloadStatus.downloadPercent,
                                    downloadStatus.poster,
                                    resumeMediaIds.contains(mediaId2)));
            }
        }
    }

    /**
     * Posted to the main thread, so onQueued and onDeleted callbacks always run there.
     */
    private void postNotify(boolean enqueue, String mediaId, DownloadStatus downloadStatus) {
        // mainHandler: download event callbacks
        this.mainHandler.post(() -> notifyEventListeners(enqueue, mediaId, downloadStatus));
    }

    /**
     * Posted to the main thread, so onChanged from pause and resume always runs there.
     */
    private void postChanged(String mediaId, DownloadStatus downloadStatus) {
        // mainHandler: download event callbacks
        this.mainHandler.post(new StatusUpdateTask(this, mediaId, downloadStatus));
    }

    static void dispatchQuery(VdoDownloadManager manager, Query query, Handler handler, QueryResultListener listener) {
        manager.postQueryResult(query, handler, listener);
    }

    static void dispatchQueryInternal(VdoDownloadManager manager, Query query, Handler handler,
                                      QueryResultListener listener) {
        manager.queryStatuses(query, handler, listener);
    }

    static void dispatchResume(VdoDownloadManager manager, HashSet mediaIds, HashSet resumeMediaIds) {
        manager.resumeSelected(mediaIds, resumeMediaIds);
    }

    static void dispatchPause(VdoDownloadManager manager, HashSet mediaIds, HashSet resumeMediaIds) {
        manager.pauseSelected(mediaIds, resumeMediaIds);
    }

    static void dispatchResumeQueried(VdoDownloadManager manager, HashSet mediaIds, HashSet resumeMediaIds,
                                      List results) {
        manager.resumeQueriedResults(mediaIds, resumeMediaIds, results);
    }

    static void dispatchPauseQueried(VdoDownloadManager manager, HashSet mediaIds, HashSet resumeMediaIds,
                                     List results) {
        manager.pauseQueriedDownloads(mediaIds, resumeMediaIds, results);
    }

    public static void dispatchNotify(VdoDownloadManager manager, boolean enqueue, String mediaId,
                                      DownloadStatus downloadStatus) {
        manager.notifyEventListeners(enqueue, mediaId, downloadStatus);
    }
}
