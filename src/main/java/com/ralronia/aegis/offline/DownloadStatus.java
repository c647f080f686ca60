/*
 * Builds snapshots of a download's media, status, progress and timestamps, either from the static
 * factories or by reading a media3 Download whose request data holds a UTF-8 JSON object. getState
 * and getStatus translate between the integer status codes used here (2 to 8, with 1 for an
 * unknown state) and media3 Download states. isExpired finds the download through DownloadTracker,
 * reads the security level from the same request JSON, and asks Widevine for the offline license's
 * remaining time. It tries that level first and the other level if the query throws.
 * getOfflineScrubbingPreviewUrl reads one more key from that JSON.
 */
package com.ralronia.aegis.offline;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.offline.Download;

import com.google.common.base.Charsets;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.caption.MetaParseException;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.download.DownloadTracker;
import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.license.DrmProviderRunnable;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.playback.VdoDrmCallback;
import com.ralronia.aegis.media.MediaInfo;

import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The DownloadStatus class holds the status of a download request: the media it belongs to,
 * its status, progress and timestamps.
 */

public final class DownloadStatus {

    private static final String TAG = "DownloadStatus";

    /**
     * Value -1; the completed, pending and running factories pass it as the reason argument.
     */
    public static final int PERCENTAGE_UNSET = -1;

    /**
     * Represents the info of the downloaded media.
     */
    @NonNull
    public final MediaInfo mediaInfo;
    /**
     * If a download is associated with a custom storage path,
     * this string will hold that identifier.
     */
    @Nullable
    public final String localStorageFolder;

    /**
     * Represents the current status of the download.
     */
    public final int status;

    /**
     * Represents the reason of download failure (if applicable).
     */
    public final int reason;

    /**
     * Represents the reason description of error (if applicable).
     */
    @Nullable
    public final String reasonDescription;

    /**
     * The progress of the download expressed as a percentage in the range [0, 100].
     */
    public final int downloadPercent;

    /**
     * Total Size in Bytes of the Media
     */
    public final long totalSizeBytes;

    /**
     * Total Bytes Downloaded for the Media
     */
    public final long bytesDownloaded;

    /**
     * Link to the poster of the video.
     */
    @Nullable
    public final String poster;

    /**
     * The creation timestamp of this object.
     */
    public final long creationTimestamp;

    /**
     * The timestamp at which this object was last modified.
     */
    public final long lastModifiedTimestamp;

    /**
     * True if the download is marked to be saved offline.
     */
    public boolean isSavedOffline;

    /**
     * The optional display title of the downloaded asset.
     */
    @Nullable
    public final String displayTitle;

    /**
     * The optional display description of the downloaded asset.
     */
    @Nullable
    public final String displayDescription;

    /**
     * No constructor or factory here assigns it, so it stays null until code outside this class
     * sets it.
     */
    public Date lastPlayedAt;

    /**
     * Stores every argument as given, with no range checks; percentDownloaded is expected in [0,
     * 100] but nothing enforces that. lastPlayedAt is not a parameter.
     */
    public DownloadStatus(@NonNull MediaInfo mediaInfo, @Nullable String localStorageFolder,
                          int status, int reason, @Nullable String reasonDescription,
                          long creationTimestamp, long lastModifiedTimestamp,
                          long totalSizeBytes, long bytesDownloaded, int percentDownloaded,
                          @Nullable String poster, boolean isSavedOffline,
                          @Nullable String displayTitle, @Nullable String displayDescription) {

        this.mediaInfo = mediaInfo;
        this.localStorageFolder = localStorageFolder;
        this.status = status;
        this.reason = reason;
        this.reasonDescription = reasonDescription;
        this.totalSizeBytes = totalSizeBytes;
        this.bytesDownloaded = bytesDownloaded;
        this.downloadPercent = percentDownloaded;
        this.poster = poster;
        this.creationTimestamp = creationTimestamp;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.isSavedOffline = isSavedOffline;
        this.displayTitle = displayTitle;
        this.displayDescription = displayDescription;
    }

    /**
     * Queries the offline license for its remaining duration.
     *
     * @param httpDataSourceFactory A {@link HttpDataSource.Factory} to be used for license requests.
     * @param keySetId       The offline license keySetId
     * @return A pair of longs denoting license validity and usage duration in seconds respectively
     * @throws DrmSession.DrmSessionException if querying the license fails
    */
    private Pair<Long, Long> queryLicenseDuration(HttpDataSource.Factory httpDataSourceFactory, byte[] keySetId, PlayerUtils.SecurityLevel securityLevel) throws DrmSession.DrmSessionException {
        // The null default license URL and false flag are passed through unchanged; the license is
        // identified only by keySetId.
        MediaDrmCallback drmCallback =
                new HttpMediaDrmCallback(null, false, httpDataSourceFactory);
        DefaultDrmSessionManager.Builder drmSessionManagerBuilder = new DefaultDrmSessionManager.Builder();
        // L1 uses the framework MediaDrm provider directly; every other level, L3 included, goes
        // through DrmProviderRunnable(2).
        drmSessionManagerBuilder.setUuidAndExoMediaDrmProvider(
                C.WIDEVINE_UUID, securityLevel == PlayerUtils.SecurityLevel.L1 ? FrameworkMediaDrm.DEFAULT_PROVIDER : new DrmProviderRunnable(2));
        // License load failures are retried according to VdoDrmCallback.LicenseRetryPolicy before
        // the exception reaches the caller.
        drmSessionManagerBuilder.setLoadErrorHandlingPolicy(new VdoDrmCallback.LicenseRetryPolicy());
        drmSessionManagerBuilder.setKeyRequestParameters(null);
        DefaultDrmSessionManager drmSessionManager = drmSessionManagerBuilder.build(drmCallback);
        OfflineLicenseHelper offlineLicenseHelper =
                new OfflineLicenseHelper(
                        drmSessionManager,
                        new DrmSessionEventListener.EventDispatcher()
                );

        // The pair holds the license validity duration first and the usage duration second, both
        // in seconds. A failing query throws DrmSessionException, which isExpired uses to switch
        // security level.
        return offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId);
    }

    /**
     * Public entry point that passes uuid through to createWidevineDrm.
     */
    public static ExoMediaDrm createDrm(UUID uuid) {
        return createWidevineDrm(uuid);
    }

    public static DownloadStatus createForCompleted(@NonNull MediaInfo mediaInfo, @Nullable String localStorageFolder, long creationTimestamp, long lastModifiedTimestamp, long totalBytes, long bytesDownloaded, int percentDownloaded, @Nullable String poster, boolean isSavedOffline) {
        // Status 5 is the code that getState maps to STATE_COMPLETED. The failed, paused, pending
        // and running factories below use 6, 4, 2 and 3 in the same way.
        return new DownloadStatus(mediaInfo, localStorageFolder, 5, PERCENTAGE_UNSET, null, creationTimestamp, lastModifiedTimestamp, totalBytes, bytesDownloaded, percentDownloaded, poster, isSavedOffline, null, null);
    }

    public static DownloadStatus createForFailed(@NonNull MediaInfo mediaInfo, @Nullable String localStorageFolder, int errorReason, @Nullable String errorReasonDescription, long creationTimestamp, long lastModifiedTimestamp, long totalBytes, long bytesDownloaded, int percentDownloaded, @Nullable String poster, boolean isSavedOffline) {
        return new DownloadStatus(mediaInfo, localStorageFolder, 6, errorReason, errorReasonDescription, creationTimestamp, lastModifiedTimestamp, totalBytes, bytesDownloaded, percentDownloaded, poster, isSavedOffline, null, null);
    }

    public static DownloadStatus createForPaused(@NonNull MediaInfo mediaInfo, @Nullable String localStorageFolder, int reason, long creationTimestamp, long lastModifiedTimestamp, long totalBytes, long bytesDownloaded, int percentDownloaded, @Nullable String poster, boolean isSavedOffline) {
        return new DownloadStatus(mediaInfo, localStorageFolder, 4, reason, null, creationTimestamp, lastModifiedTimestamp, totalBytes, bytesDownloaded, percentDownloaded, poster, isSavedOffline, null, null);
    }

    public static DownloadStatus createForPending(@NonNull MediaInfo mediaInfo, @Nullable String localStorageFolder, long creationTimestamp, long lastModifiedTimestamp, long totalBytes, boolean isSavedOffline) {
        // Nothing has been fetched yet, so bytesDownloaded and the percentage are 0 and there is
        // no poster.
        return new DownloadStatus(mediaInfo, localStorageFolder, 2, PERCENTAGE_UNSET, null, creationTimestamp, lastModifiedTimestamp, totalBytes, 0, 0, null, isSavedOffline, null, null);
    }

    public static DownloadStatus createForRunning(@NonNull MediaInfo mediaInfo, @Nullable String localStoragePath, long creationTimestamp, long lastModifiedTimestamp, long totalBytes, long bytesDownloaded, int percentDownloaded, @Nullable String poster, boolean isSavedOffline) {
        return new DownloadStatus(mediaInfo, localStoragePath, 3, PERCENTAGE_UNSET, null, creationTimestamp, lastModifiedTimestamp, totalBytes, bytesDownloaded, percentDownloaded, poster, isSavedOffline, null, null);
    }

    /**
     * Converts a media3 Download into a DownloadStatus, taking progress and timestamps from the
     * Download and the display fields from the JSON in its request data.
     */
    public static DownloadStatus getDownloadStatus(Download download) {
        androidx.media3.exoplayer.offline.DownloadRequest request = download.request;
        int status = getStatus(download.state);

        JSONObject json = null;
        String mediaUrl = null, posterUrl = null, displayTitle = null, displayDescription = null, localStoragePath = null, description = null;
        long totalSizeBytes = 0;
        boolean isSaveOffline = false;

        try {
            // A parse failure is only logged; json stays null and every string field keeps its
            // null default.
            json = new JSONObject(new String(download.request.data, Charsets.UTF_8));
        } catch (JSONException e) {
            Logger2.error(TAG, Log.getStackTraceString(e));
        }

        if (json != null) {
            try {
                // optString returns an empty string, not null, for a missing key, so fields read
                // from a valid JSON object are never null. The "title" key becomes the media URL
                // passed to MediaInfo.
                mediaUrl = json.optString("title");
                displayTitle = json.optString("displayTitle");
                posterUrl = json.optString("posterPath");
                localStoragePath = json.optString("localStorageFolder");
                isSaveOffline = json.optBoolean("saved_offline", false);
                description = json.optString("description");
                displayDescription = json.optString("displayDescription");

                // Runs after the plain fields are assigned, so a missing or malformed "dlspec" or
                // "dss.meta" leaves those fields set and only totalSizeBytes at 0.
                JSONObject dlSpec = new JSONObject(json.getString("dlspec"));
                String meta = dlSpec.getString("dss.meta");
                totalSizeBytes = new MetaParser(meta).getLicenseDuration();
            } catch (JSONException | MetaParseException e) {
                Logger2.error(TAG, Log.getStackTraceString(e));
            }
        }

        float percentFloat = download.getPercentDownloaded();
        // Rounds and caps at 100. For example, 99.6 becomes 100, and 99.4 becomes 99.
        int percentInt = Math.min(Math.round(percentFloat), 100);
        // a completed download is always reported as 100%
        if (percentInt != 100 && download.state == Download.STATE_COMPLETED) {
            percentInt = 100;
        }
        MediaInfo mediaInfo = new MediaInfo(2, request.toMediaItem().mediaId, mediaUrl, description, totalSizeBytes);

        // The reason is always 1001 and reasonDescription is null on this path. The size passed
        // here comes from download.contentLength, while the JSON-derived value only goes into
        // MediaInfo.
        return new DownloadStatus(mediaInfo, localStoragePath, status, 1001, null, download.startTimeMs, download.updateTimeMs, download.contentLength, download.getBytesDownloaded(), percentInt, posterUrl, isSaveOffline, displayTitle, displayDescription);
    }

    /**
     * Returns the "scrub_path" value, or an empty string when the data is not valid JSON or the
     * key is absent.
     */
    public static String getOfflineScrubbingPreviewUrl(Download download) {
        JSONObject json = null;

        try {
            json = new JSONObject(new String(download.request.data, Charsets.UTF_8));
        } catch (JSONException e) {
            Logger2.error(TAG, Log.getStackTraceString(e));
        }

        if (json != null)
            return json.optString("scrub_path");

        return "";
    }

    /**
     * Only the exact strings "L1" and "L3" are recognised. A missing key, a lowercase "l1" or any
     * other value leaves NOT_SET.
     */
    public static PlayerUtils.SecurityLevel getSecurityLevel(androidx.media3.exoplayer.offline.DownloadRequest request) {
        PlayerUtils.SecurityLevel securityLevel = PlayerUtils.SecurityLevel.NOT_SET;

        JSONObject json = null;
        try {
            json = new JSONObject(new String(request.data, Charsets.UTF_8));
        } catch (JSONException e) {
            Logger2.error(TAG, Log.getStackTraceString(e));
        }

        if (json != null) {
            String downloadSecurityLevel = "";
            try {
                if (json.has("securityLevel")) {
                    downloadSecurityLevel = json.getString("securityLevel");
                }
            } catch (JSONException e) {
                // A non-string value under the key is only logged as a warning and leaves the
                // level at NOT_SET.
                Logger2.warn(TAG, Log.getStackTraceString(e));
            }

            if ("L1".equals(downloadSecurityLevel))
                securityLevel = PlayerUtils.SecurityLevel.L1;

            if ("L3".equals(downloadSecurityLevel))
                securityLevel = PlayerUtils.SecurityLevel.L3;
        }
        return securityLevel;
    }

    /**
     * Returns true if the download is missing or its offline license has no remaining duration.
     * If the license cannot be queried at either security level, returns false.
     **/
    public synchronized boolean isExpired(Context context) {
        // A fresh factory is built on each call; only license requests made by
        // queryLicenseDuration use it.
        HttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent("DownloadStatus");

        DownloadTracker downloadTracker = DownloadUtil.getHelperLoader(context);

        Download download = null;
        try {
            download = downloadTracker.getDownload(mediaInfo.mediaId);
        } catch (IOException e) {
            Logger2.error(TAG, Log.getStackTraceString(e));
        }

        // A download the tracker no longer has, or one whose lookup threw IOException, counts as
        // expired.
        if (download == null) {
            return true;
        }

        androidx.media3.exoplayer.offline.DownloadRequest request = download.request;
        byte[] keySetId = request.keySetId;
        PlayerUtils.SecurityLevel securityLevel = getSecurityLevel(request);
        // With no recorded level, L1 is tried first and L3 is the fallback.
        if (securityLevel == PlayerUtils.SecurityLevel.NOT_SET) {
            securityLevel = PlayerUtils.SecurityLevel.L1;
        }

        // Only a DrmSessionException moves the query to the other level. A license that is simply
        // expired at the first level returns true without a second query.
        try {
            return isLicenseExpired(keySetId, securityLevel, httpDataSourceFactory);
        } catch (DrmSession.DrmSessionException e) {
            PlayerUtils.SecurityLevel otherLevel;
            if (securityLevel == PlayerUtils.SecurityLevel.L1) {
                otherLevel = PlayerUtils.SecurityLevel.L3;
            } else {
                otherLevel = PlayerUtils.SecurityLevel.L1;
            }
            try {
                return isLicenseExpired(keySetId, otherLevel, httpDataSourceFactory);
            } catch (DrmSession.DrmSessionException ex) {
                // When both levels fail, the first failure is recorded with the alternate level as
                // context, and the license is reported as not expired rather than failing.
                JSONObject info = new JSONObject();
                try {
                    info.put("securityLevel", otherLevel);
                    AnnotationStore.getInstance(context).record(e, info.toString(), true);
                } catch (JSONException ignored) {
                    // no-op
                }
                return false;
            }
        }
    }

    /**
     * Forces the "securityLevel" property to L3 on the Widevine MediaDrm. On a device without
     * Widevine support it returns a DummyExoMediaDrm instead of throwing.
     */
    private static ExoMediaDrm createWidevineDrm(UUID uuid) {
        try {
            FrameworkMediaDrm mediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
            mediaDrm.setPropertyString("securityLevel", "L3");
            return mediaDrm;
        } catch (UnsupportedDrmException e) {
            return new DummyExoMediaDrm();
        }
    }

    /**
     * Returns true if either offline license validity or usage duration is zero seconds.
     * This criteria is used to determine if an offline license has expired
     *
     * @throws DrmSession.DrmSessionException if querying the license fails
     */
    private boolean isLicenseExpired(byte[] keySetId, PlayerUtils.SecurityLevel securityLevel, HttpDataSource.Factory httpDataSourceFactory) throws DrmSession.DrmSessionException {
        // Locks on this instance, the same monitor isExpired already holds, so concurrent license
        // queries on one status object run one at a time.
        synchronized (this) {
            Pair<Long, Long> durations = queryLicenseDuration(httpDataSourceFactory, keySetId, securityLevel);
            // For example, durations of 3600 and 0 give a minimum of 0, so the license counts as
            // expired.
            long min = Math.min(durations.first, durations.second);
            return min <= 0;
        }
    }

    /**
     * Maps a download status to a {@link Download} state.
     */
    public static int getState(int downloadStatus) {
        // Acts as the inverse of getStatus for codes 2, 3, 4, 5, 7 and 8. Status 6, the unknown
        // code 1 and any other value all map to STATE_FAILED.
        switch (downloadStatus) {
            case 2:
                return Download.STATE_QUEUED;
            case 3:
                return Download.STATE_DOWNLOADING;
            case 4:
                return Download.STATE_STOPPED;
            case 5:
                return Download.STATE_COMPLETED;
            case 7:
                return Download.STATE_REMOVING;
            case 8:
                return Download.STATE_RESTARTING;
            default:
                return Download.STATE_FAILED;
        }
    }

    /**
     * Maps a {@link Download} state to a download status.
     */
    public static int getStatus(int downloadManagerState) {
        switch (downloadManagerState) {
            case Download.STATE_QUEUED:
                return 2;
            case Download.STATE_STOPPED:
                return 4;
            case Download.STATE_DOWNLOADING:
                return 3;
            case Download.STATE_COMPLETED:
                return 5;
            case Download.STATE_FAILED:
                return 6;
            case Download.STATE_REMOVING:
                return 7;
            case Download.STATE_RESTARTING:
                return 8;
        }
        // Any media3 state not listed above maps to 1, which getState turns back into
        // STATE_FAILED.
        return 1;
    }

}
