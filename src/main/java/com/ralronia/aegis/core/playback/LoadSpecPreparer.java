/*
 * Turns a set of init parameters into a load request for the player: it resolves a download id,
 * builds playback flags and an analytics session, gets media meta (built-in, from a download, a
 * local store, a cache or the network), picks a streaming tech and hands the result to the
 * Listener. Control starts in load, goes through fetchMeta and, when meta comes from the network,
 * the MetaListener callbacks, then loadMeta, then selectTech on a short-lived background thread,
 * and finally prepare on the main thread. Failures at every stage go through dispatchError to
 * Listener.onError. The released flag and the main handler are shared by all stages, so release
 * must be called to stop callbacks and unregister the retry receiver.
 */
package com.ralronia.aegis.core.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.exoplayer.offline.Download;

import com.google.common.base.Charsets;
import com.ralronia.PlaybackInfo;
import com.ralronia.aegis.core.download.DownloadTracker;
import com.ralronia.aegis.core.appinfo.ErrorMessageProvider;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.logging.DeviceInfoCollector;
import com.ralronia.aegis.core.logging.ErrorMessageLanguageStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.caption.ErrorMessages;
import com.ralronia.aegis.core.caption.LanguageFetcher;
import com.ralronia.aegis.core.caption.MetaFetcher;
import com.ralronia.aegis.core.caption.MetaParseException;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.caption.PlayerConfig;
import com.ralronia.aegis.core.caption.PlayerConfigValues;
import com.ralronia.aegis.core.prefs.CaptionPrefs;
import com.ralronia.aegis.core.model.StringPair;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.core.telemetry.SessionRegistry;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.player.PlaybackState;
import com.ralronia.aegis.player.VdoInitParams;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoadSpecPreparer implements MetaFetcher.MetaListener {
    private final VdoInitParams initParams;
    public final boolean offlineAllowed;
    private final Context context;
    private final Listener listener;
    private final PlaybackState playbackState;
    private final String sessionKey;
    public final Handler mainHandler;
    private final MetaFetcher metaFetcher;
    /**
     * Set by load before any meta is fetched; isActive decides whether meta comes from the
     * download or store in the background, and forces the DASH tech with a key request.
     */
    public PlaybackFlags options;
    /**
     * Result of buildPlaybackInfo: the media id for offline or open-URL playback, otherwise the
     * encoded playback info; used as the session key, download lookup id and meta id.
     */
    private String downloadId;
    /**
     * Filled as a side effect of hasDownload or loadDownload; when non-null, meta, annotation code
     * and key request are read from its request data instead of the store.
     */
    private Download download = null;
    private String metaJson;
    private String metaUrl;
    /**
     * Read from the download's "saved_offline" flag by loadDownload; when true, buildKeyRequest
     * returns an empty JSON object.
     */
    private boolean savedOffline = false;
    /**
     * Set only by release; checked before every stage and inside posted runnables so nothing
     * reaches the listener afterwards.
     */
    private boolean released = false;
    private MetaParser metaParser = null;
    private final com.ralronia.aegis.core.license.AnnotationStore metaStore;
    /**
     * Counts retry broadcasts: the first reloads meta, every later one dispatches the error
     * carried by the intent.
     */
    private int retryCount = 0;
    /**
     * Opaque value from load, passed back unchanged in onSpecReady and onError.
     */
    private Object callerToken;

    private PlayerSession analytics;

    public LoadSpecPreparer(Context context,
                            String sessionKey,
                            VdoInitParams initParams,
                            PlaybackState playbackState,
                            boolean offlineAllowed,
                            com.ralronia.aegis.core.license.AnnotationStore metaStore,
                            Listener listener) {
        // Bound to the main looper so tech preparation, listener calls and error reports posted
        // from background threads run on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.initParams = initParams;
        this.offlineAllowed = offlineAllowed;
        this.playbackState = playbackState;
        this.sessionKey = sessionKey;
        this.metaStore = metaStore;
        this.listener = listener;
        this.metaFetcher = new MetaFetcher(context);
        // Registered for the whole object lifetime; release unregisters it, so skipping release
        // leaks the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(retryReceiver, new IntentFilter("vdo-action-retry-playback"));
    }

    /**
     * Final stage, run on the main thread: gathers resume position, captions, tracks, speed and
     * autoplay, builds the key request for DASH in active mode, and passes a LoadRequest to
     * onSpecReady.
     */
    void prepare(TechType techType, String meta, String notice) {
        if (released) {
            return;
        }

        // Tech is recorded on the session only when offline playback is not allowed; errors here
        // are logged and never stop preparation.
        if (!offlineAllowed) {
            try {
                if (analytics != null) {
                    analytics.setTrack(techType.getKey());
                }
            } catch (Exception e) {
                Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
            }
        }

        int positionMs = 0;
        float playbackSpeed = 1.0f;
        boolean selectedOnLowestBitrate;
        String captionsOverride = null;
        PlayerOption option = null;
        String ringMessageId = null;
        try {
            // metaParser was set by loadMeta before selectTech posted this call; a failure only
            // leaves option and session code null.
            option = this.metaParser.getPlayerOption(initParams.mediaId, initParams.configMap);
            ringMessageId = this.metaParser.getSessionCode();
        } catch (Exception e) {
            Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
        }
        // Autoplay is the default; a saved playback state overrides it with whether playback was
        // running.
        selectedOnLowestBitrate = initParams.autoplay;
        Track[] nonAdaptiveSelectedTracks = null;
        // A saved playback state wins over the meta's player config, so the closest-step search
        // below runs only on a fresh start.
        if (playbackState != null) {
            positionMs = (int) playbackState.playbackTimeMs;
            captionsOverride = playbackState.captionsOverride;
            nonAdaptiveSelectedTracks = playbackState.nonAdaptiveSelectedTracks;
            playbackSpeed = playbackState.playbackSpeed;
            selectedOnLowestBitrate = playbackState.wasPlaying;
        } else if (option != null) {
            PlayerConfig playerConfig = option.getPlayerConfig();
            // Throws if the option has no player config; that exception is not caught in this
            // method.
            Objects.requireNonNull(playerConfig);
            PlayerConfigValues values = playerConfig.getValues();
            if (values != null && Boolean.TRUE.equals(values.isAdaptive())) {
                // pick the option closest to the stored preference
                double preferredBitrate = CaptionPrefs.getInstance().getPlaybackSpeed(context);
                ArrayList<Double> steps = values.getBitrateSteps();
                // Steps farther than 1023 from the preference are never chosen. Example:
                // preference 1.3 with steps 1.0, 1.25, 1.5 gives differences 0.3, 0.05 and 0.2, so
                // 1.25 becomes playbackSpeed; on equal differences the earlier step stays because
                // the test is strict.
                double minDiff = 1023.0d;
                Iterator<Double> it = steps.iterator();
                while (it.hasNext()) {
                    double bitrate = it.next();
                    double diff = bitrate - preferredBitrate;
                    if (Math.abs(diff) < minDiff) {
                        playbackSpeed = (float) bitrate;
                        minDiff = Math.abs(diff);
                    }
                }
            }
        }

        String keyRequest = null;
        if (TechType.DASH == techType && this.options.isActive()) {
            try {
                // Without a download object the license and manifest ids come from the store; with
                // one the key set id from the download request is used.
                keyRequest = (this.download == null) ? getKeyRequest(this.metaStore, initParams.mediaId) : buildKeyRequest();
            } catch (JSONException | SQLiteException | IllegalStateException e) {
                Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
                // A key request failure aborts preparation, so no LoadRequest is sent and the
                // listener gets error 6102 instead.
                reportFetchFailure(e, meta);
                return;
            }
        }

        // The last argument marks open-URL playback so the receiver can treat that load
        // differently.
        PlaybackCallbacks.LoadRequest loadRequest = new PlaybackCallbacks.LoadRequest(initParams, meta, positionMs, captionsOverride, nonAdaptiveSelectedTracks, null, notice, keyRequest, this.download, this.options, playbackSpeed, selectedOnLowestBitrate, this.offlineAllowed, this.sessionKey, ringMessageId, TechType.OPEN_URL.equals(techType));
        this.listener.onSpecReady(this.callerToken, loadRequest, techType, this.analytics);
    }

    /**
     * Chooses the tech on the background thread: open URL first, then DASH in active mode, else
     * the first usable tech from the meta. A null result posts the unsupported-tech error and
     * anything else posts prepare, both to the main thread.
     */
    private void selectTech(String meta, String notice) {
        TechType techType;
        if (Logger2.isOpenUrl(initParams)) {
            techType = TechType.OPEN_URL;
        } else if (options.isActive()) {
            techType = TechType.DASH;
        } else {
            try {
                // An empty tech list in the meta reports error 1223 without trying pickTech.
                if (metaParser.getTechs().length == 0) {
                    reportEmptyTech(meta);
                    return;
                }
                techType = pickTech(initParams.techOverride, initParams.token);
            } catch (Exception e) {
                Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
                // Exceptions during tech choice report 3102 except for open-URL playback, where
                // they are only logged.
                if (!Logger2.isOpenUrl(initParams)) {
                    reportFailure(e, meta);
                }
                return;
            }
        }

        if (techType == null) {
            mainHandler.post(() -> {
                // The released check sits inside the runnable because release may run between
                // posting and execution.
                if (!released) {
                    reportUnsupportedTech(meta);
                }
            });
        } else {
            mainHandler.post(() -> prepare(techType, meta, notice));
        }
    }

    /**
     * Parses the meta, makes sure the error-message language is loaded, records the meta on the
     * session, stores it, and starts tech selection. A parse failure only logs and stops, so no
     * spec or error reaches the listener.
     */
    void loadMeta(String metaJson, String annotationCode) {
        try {
            metaParser = new MetaParser(metaJson);
            // Meta without an error language falls back to the default instance, so the hash
            // comparison below always has a value to read.
            PlaybackInfo.ErrorMessageLanguage errorLanguage = metaParser.getErrorLanguage() != null
                    ? metaParser.getErrorLanguage() : PlaybackInfo.ErrorMessageLanguage.getDefaultInstance();
            ErrorMessageLanguageStore errorMessageLanguageStore = ErrorMessageLanguageStore.getInstance(context);
            PlaybackInfo.ErrorMessageLanguage storedLanguage = errorMessageLanguageStore.loadErrorMessageLanguage(errorLanguage.getHash());
            // A matching or acceptable stored language loads messages by the stored hash;
            // otherwise the language is fetched.
            if (!isSameHash(storedLanguage, errorLanguage)) {
                LanguageFetcher languageFetcher = new LanguageFetcher(context);
                languageFetcher.fetch(errorLanguage);
            } else {
                ErrorMessageProvider.getInstance(context).loadErrors(context, null, storedLanguage != null ? storedLanguage.getHash() : "");
            }
        } catch (MetaParseException e) {
            Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
            return;
        }

        try {
            // Session recording is best effort; its errors are logged and loading continues.
            notifyMetaReady(analytics, metaJson, metaParser, initParams);
        } catch (Exception e) {
            Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
        }

        String dimension = metaParser.getDimension();
        PlayerSession session = this.analytics;
        if (session != null) {
            session.recordDimensionChange(dimension);
        }
        // The raw meta goes to the listener's onUnsupported callback on the main thread before
        // tech selection starts.
        mainHandler.post(() -> notifyListener(metaJson));
        com.ralronia.aegis.core.license.AnnotationStore.getInstance(context).storeMeta(initParams.mediaId, analytics.sessionId, metaJson, annotationCode);
        HandlerThread backgroundThread = new HandlerThread("bgThread");
        backgroundThread.start();
        // Tech selection runs off the main thread; quitSafely below still lets this already-posted
        // task run before the looper stops.
        new Handler(backgroundThread.getLooper()).post(() -> selectTech(metaJson, annotationCode));
        backgroundThread.quitSafely();
    }

    /**
     * The download's request data is JSON whose "dlspec" field is itself a JSON string; the meta
     * is its "dss.meta" value. Missing fields throw JSONException.
     */
    private String getDashMeta() throws JSONException {
        JSONObject dlSpecJson = this.download != null ? new JSONObject(new String(this.download.request.data, Charsets.UTF_8)) : null;
        String dlSpecStr = dlSpecJson != null ? dlSpecJson.getString("dlspec") : null;
        if (dlSpecStr == null) return null;
        JSONObject dlSpec = new JSONObject(dlSpecStr);
        return dlSpec.getString("dss.meta");
    }

    /**
     * Builds the key request from the download: an empty object for saved-offline downloads, else
     * a JSON with an empty manifest, key type "ksid" and the Base64 key set id.
     */
    private String buildKeyRequest() throws JSONException {
        if (savedOffline)
            return new JSONObject().toString();

        // Flag 0 is Base64.DEFAULT, which adds line breaks to long output.
        String base64KeySetId = Base64.encodeToString(download.request.keySetId, 0);
        if (base64KeySetId != null) {
            JSONObject json = new JSONObject();
            json.put("ext_manf", "");
            json.put("ext_kt", "ksid");
            json.put("ext_k", base64KeySetId);
            return json.toString();
        } else {
            okio.a.o("Invalid entry");
            return null;
        }
    }

    /**
     * Marks the object released, stops the retry receiver and the meta fetch, and drops every
     * pending main-thread callback, including posted prepare and error tasks.
     */
    public void release() {
        released = true;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(retryReceiver);
        metaFetcher.stop();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMetaNotReceived(Object tag, int status, String url, Throwable cause, String stackTrace, String override) {
        Logger2.logError("LoadSpecPreparer", "not received " + (cause != null ? cause.toString() : ""));
        if (released)
            return;

        reportHttpError(status, url, cause, stackTrace);
    }

    @Override
    public void onMetaReceived(Object tag, int status, String json, long bufferedMs, String url, String override) {
        Logger2.logDebug("LoadSpecPreparer", "received");
        metaJson = json;
        metaUrl = url;
        if (url.contains("/api/meta/o/")) {
            boolean hasSources = false;
            try {
                // Parsing here only checks for sources; loadMeta parses the JSON again.
                MetaParser parser = new MetaParser(json);
                hasSources = (parser.getDashUrl() != null && !parser.getDashUrl().isEmpty())
                        || !parser.getHlsUrls().isEmpty() || !parser.getH6Urls().isEmpty();
            } catch (MetaParseException e) {
                // unparsable meta is handled like meta without sources
            }
            if (!hasSources) {
                if (analytics != null) {
                    analytics.recordEventWithData("invalidMeta", json);
                }
                fetchMeta(downloadId, initParams.customPlayerId, "/api/meta/");
                return;
            }
        }

        if (analytics != null) {
            analytics.setBufferedTime(bufferedMs);
        }
        // The loaded JSON goes to loadMeta only while not released; session timing is still
        // recorded.
        if (!released) {
            loadMeta(json, null);
        }
    }

    @Override
    public void onMetaUrlFailed(Object tag, int status, String url, boolean fromCronet, String stackTrace) {
        try {
            JSONObject data = new JSONObject();
            data.put("metaUrl", url);
            data.put("statusCode", status);
            data.put("isCronetEnabled", fromCronet);
            data.put("stackTrace", stackTrace);
            PlayerSession session = analytics;
            if (session != null) {
                session.recordEventWithData("metaFailed", data.toString());
            }
        } catch (Exception e) {
            // reporting failures are ignored
        }
    }

    void notifyListener(String meta) {
        this.listener.onUnsupported(meta);
    }

    /**
     * Runs loadDownloadMeta on its own thread; quitSafely lets the posted task finish before the
     * thread ends.
     */
    private void startBackgroundLoad(String mediaId) {
        HandlerThread noticeThread = new HandlerThread("LoadSpecPreparer");
        noticeThread.start();
        new Handler(noticeThread.getLooper()).post(() -> loadDownloadMeta(mediaId));
        noticeThread.quitSafely();
    }

    /**
     * Sends device info and recent log traces to the session, only when offline playback is not
     * allowed; any failure is logged.
     */
    private void reportDeviceInfo() {
        try {
            if (!offlineAllowed) {
                DeviceInfoCollector collector = DeviceInfoCollector.getInstance();
                PlayerSession session = this.analytics;
                JSONObject deviceInfo = collector.collectInfo();
                if (session != null) {
                    session.addEvent(deviceInfo);
                }
                PlayerSession session2 = this.analytics;
                JSONArray traces = Logger2.getRecentLogs();
                if (session2 != null) {
                    session2.addTraces(traces);
                }
            }
        } catch (Exception e1) {
            Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e1));
        }
    }

    private void reportErrorIfActive(Exception e) {
        if (released)
            return;

        reportError(e);
    }

    /**
     * The meta string is passed as the second dispatchError argument, as the caller's parameter
     * name suggests otherwise.
     */
    private void reportUnsupportedTech(String mediaId) {
        Logger2.logError("LoadSpecPreparer", "not supported");
        final String errorName = "UnsupportedTech";
        LoadError loadError = new LoadError(errorName, -1, null, null);
        PlaybackError error = new PlaybackError(1220, ErrorMessages.getMessage(1220), loadError);
        dispatchError(error, mediaId);
    }

    /**
     * Used when the DASH key request cannot be built; the exception class name and message go into
     * the load error with code 6102.
     */
    private void reportFetchFailure(Exception e, String meta) {
        String errorType = e.getClass().getSimpleName();
        LoadError loadError = new LoadError(errorType, -1, null, e.getMessage());
        PlaybackError error = new PlaybackError(6102, ErrorMessages.getMessage(6102), loadError);
        dispatchError(error, meta);
    }

    private String getAnnotationCode() throws JSONException {
        JSONObject dlSpecJson = this.download != null ? new JSONObject(new String(this.download.request.data, Charsets.UTF_8)) : null;
        String annotationCode = dlSpecJson != null ? dlSpecJson.getString("annotationCode") : null;
        return annotationCode;
    }

    /**
     * Runs on a background thread. Without a download the meta and annotation code come from the
     * store entry, otherwise from the download's request data. A found meta is loaded on the main
     * thread; otherwise the caught exception, or null when nothing was stored, is reported.
     */
    void loadDownloadMeta(String downloadId) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String metaJson = null;
        String annotationCode = null;
        Exception exception = null;
        try {
            StringPair stored = download == null ? metaStore.findMetaEntry(downloadId) : null;
            metaJson = download == null ? (stored != null ? stored.getFirst() : null) : getDashMeta();
            annotationCode = download == null ? (stored != null ? stored.getSecond() : null) : getAnnotationCode();
            Logger2.logDebug("LoadSpecPreparer", "got : " + metaJson);
        } catch (Exception e) {
            exception = e;
            Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
        }

        final String loadedMeta = metaJson;
        final String loadedAnnotationCode = annotationCode;
        final Exception failure = exception;
        if (loadedMeta != null) {
            mainHandler.post(() -> loadIfActive(loadedMeta, loadedAnnotationCode));
        } else {
            // A null failure becomes error 4102 with the name "NoOfflineMeta" in reportError.
            mainHandler.post(() -> reportErrorIfActive(failure));
        }
    }

    /**
     * Records the meta and the track on the session. The duration is sent in whole seconds, e.g.
     * 125500 ms gives 125; zero or negative durations give 0.
     */
    private static void notifyMetaReady(PlayerSession session, String metaJson, MetaParser metaParser, VdoInitParams params) throws UnsupportedEncodingException, JSONException {
        if (session != null) {
            session.recordEventWithData("gotMeta", metaJson);
            String playbackId = params.offlinePlayback ? params.mediaId : Logger2.encodePlaybackInfo(params.playbackInfo);
            session.recordTrack(playbackId, metaParser.getTrackLabel(), metaParser.getDurationMs() > 0 ? (int) (metaParser.getDurationMs() / 1000L) : 0, metaParser.getTechs());
        }
    }


    /**
     * Reads the "saved_offline" flag from the download's request JSON; unparsable data counts as
     * false.
     */
    public boolean isSavedOffline(Download download) {
        JSONObject json = null;
        try {
            json = new JSONObject(new String(download.request.data, Charsets.UTF_8));
        } catch (JSONException e) {
            Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
        }
        return json != null ? json.optBoolean("saved_offline", false) : false;
    }

    /**
     * Returns (download found, keys expired). A missing id, missing download or lookup error gives
     * (false, false), a saved-offline download gives (true, false) without an expiry check, and an
     * expired download dispatches error 6187 before returning (true, true). Synchronized because
     * it writes download and savedOffline.
     */
    private synchronized Pair<Boolean, Boolean> loadDownload(final String mediaId, final Context context) {
        if (mediaId == null) {
            return new Pair<>(false, false);
        }
        DownloadTracker helper = com.ralronia.aegis.core.download.DownloadUtil.getHelperLoader(context);
        try {
            this.download = helper.getDownload(mediaId);
            if (this.download == null) {
                return new Pair<>(false, false);
            }
            this.savedOffline = isSavedOffline(this.download);
            if (savedOffline) {
                return new Pair<>(true, false);
            }
            boolean expired = DownloadStatus.getDownloadStatus(this.download).isExpired(context);
            if (expired) {
                final String errorType = "DRM KEYS EXPIRED";
                LoadError loadError = new LoadError(errorType, -1, null, null);
                PlaybackError error = new PlaybackError(6187, ErrorMessages.getMessage(6187), loadError);
                dispatchError(error, null);
            }
            return new Pair<>(true, expired);
        } catch (Exception e) {
            Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
            com.ralronia.aegis.core.license.AnnotationStore.getInstance(context).recordException(e, null, true);
        }
        return new Pair<>(false, false);
    }

    /**
     * Side effect: stores the looked-up download in the download field, which later decides where
     * meta and the key request come from.
     */
    private boolean hasDownload() {
        if (downloadId == null) {
            return false;
        }
        DownloadTracker helper = com.ralronia.aegis.core.download.DownloadUtil.getHelperLoader(context);
        try {
            download = helper.getDownload(downloadId);
            return download != null;
        } catch (IOException e) {
            Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * Entry point. Resolves the download id, builds the flags and analytics session, stops for
     * expired offline downloads, sends device info in the background and starts the meta fetch on
     * the "/api/meta/o/" path.
     */
    public void load(Context context, Object callerToken) {
        if (this.released) {
            com.stripe.android.uicore.image.f.c();
            return;
        } else {
            this.callerToken = callerToken;

            // Build playback info from the initial parameters
            try {
                // An invalid playback info dispatches 4101 and ends the load before any session
                // exists.
                this.downloadId = buildPlaybackInfo(initParams);
            } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
                Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
                LoadError loadError = new LoadError("InvalidPI", -1, null, e.getMessage());
                PlaybackError error = new PlaybackError(4101, ErrorMessages.getMessage(4101), loadError);
                dispatchError(error, null);
                return;
            }

            // Determine playback options
            boolean offlineRequested = initParams.offlinePlayback || savedOffline;
            // Playback is blocked unless the download is saved offline, OTP or playback info is
            // missing, or a download exists. hasDownload is reached only when the first three
            // tests fail, so the download field is filled only then.
            boolean playbackBlocked = !(savedOffline || initParams.otp == null || initParams.playbackInfo == null || hasDownload());
            if ((offlineRequested || savedOffline) && !playbackBlocked) {
                loadDownload(downloadId, context);
            }

            options = new PlaybackFlags();
            options.setRequested(offlineRequested);
            options.setBlocked(playbackBlocked);
            options.setForced(savedOffline);
            options.setLabel(downloadId);

            // An existing session for this id and mode is reused; a new one is created only when
            // none exists.
            analytics = SessionRegistry.getInstance().getSession(downloadId, options.isActive());
            boolean disableAnalytics = initParams.disableAnalytics;
            if (analytics == null) {
                SessionRegistry sessionRegistry = SessionRegistry.getInstance();
                analytics = sessionRegistry.createSession(context, downloadId, initParams.otp, initParams.playbackInfo, initParams.customPlayerId, options.isActive(), disableAnalytics);
            }

            // For offline playback, stop here when the download exists but has expired
            if ((initParams.offlinePlayback || savedOffline)) {
                // A second lookup whose result decides whether to stop: (true, true) means the
                // download exists but its keys expired, and the 6187 error was already dispatched
                // inside loadDownload.
                Pair<Boolean, Boolean> loadResult = loadDownload(downloadId, context);
                boolean isOfflineReady = loadResult.first;
                boolean isForcedOffline = loadResult.second;
                if (isOfflineReady && isForcedOffline) {
                    return;
                }
            }

            // Device info is collected on a separate thread; quitSafely still runs the posted
            // task.
            HandlerThread handlerThread = new HandlerThread("LoadSpecPreparer-cdm");
            handlerThread.start();
            new Handler(handlerThread.getLooper()).post(this::reportDeviceInfo);
            handlerThread.quitSafely();

            // Fetch other meta info, if un-released
            if (!released) {
                fetchMeta(downloadId, initParams.customPlayerId, "/api/meta/o/");
            }
        }

    }


    /**
     * True when a stored language exists and its hash equals a non-empty new hash. Also true when
     * nothing is stored and the new hash is not valid per Logger2. A true result loads errors by
     * the stored hash, and anything else fetches the language.
     */
    private static boolean isSameHash(PlaybackInfo.ErrorMessageLanguage errorMessageLanguage, PlaybackInfo.ErrorMessageLanguage errorMessageLanguage2) {
        // Example: nothing stored and a hash that Logger2 rejects returns true; a stored hash
        // equal to an empty new hash returns false.
        boolean isEmpty = errorMessageLanguage2.getHash().isEmpty();
        boolean z = errorMessageLanguage != null && Objects.equals(errorMessageLanguage.getHash(), errorMessageLanguage2.getHash());
        if (errorMessageLanguage == null && !Logger2.isValidHash(errorMessageLanguage2.getHash())) {
            return true;
        }
        return !isEmpty && z;
    }

    /**
     * Gets the meta through the first path that applies: built-in JSON for open URLs, the download
     * or store in the background for active mode, a stored meta entry, a cached response keyed by
     * URL path and language, or a network fetch whose results arrive in the MetaListener
     * callbacks.
     */
    private void fetchMeta(String mediaId, String playerId, String path) {
        if (Logger2.isOpenUrl(initParams)) {
            // Open-URL playback has no meta service, so a fixed player configuration without
            // sources is loaded directly.
            metaJson = "{\n" +
                    "  \n" +
                    "  \"audioOnly\": false,\n" +
                    "  \"ralroniaBranding\": true,\n" +
                    "  \"enableReportBug\": true,\n" +
                    "  \"aspectRatio\": 1,\n" +
                    "  \"playerConfig\": {\n" +
                    "    \"options\": {\n" +
                    "      \"collapseInSettings\": [\n" +
                    "        \"chapters\"\n" +
                    "      ],\n" +
                    "      \"confirmBeforeAutoResume\": false,\n" +
                    "      \"enableAirPlay\": true,\n" +
                    "      \"enableAutoResumeLocal\": true,\n" +
                    "      \"enableCaptionSearch\": true,\n" +
                    "      \"enableChromecast\": false,\n" +
                    "      \"enableChapters\": true,\n" +
                    "      \"enableDoubleTapSkip\": true,\n" +
                    "      \"enableKeyboardShortcuts\": true,\n" +
                    "      \"enableLockControls\": true,\n" +
                    "      \"enablePiP\": false,\n" +
                    "      \"enableChromecast\": false,\n" +
                    "      \"enableReportBug\": true,\n" +
                    "      \"enableSaveOffline\": false,\n" +
                    "      \"hideControlsOnPause\": true,\n" +
                    "      \"playbackSpeedOptions\": [\n" +
                    "        0.25,\n" +
                    "        0.5,\n" +
                    "        0.75,\n" +
                    "        1,\n" +
                    "        1.25,\n" +
                    "        1.5,\n" +
                    "        1.75,\n" +
                    "        2\n" +
                    "      ],\n" +
                    "      \"primaryColor\": \"#FF0000\",\n" +
                    "      \"showBackward\": true,\n" +
                    "      \"showCaptionsControl\": true,\n" +
                    "      \"showForward\": true,\n" +
                    "      \"showFullScreen\": true,\n" +
                    "      \"showPlayPauseBtn\": true,\n" +
                    "      \"showProgressBar\": true,\n" +
                    "      \"showQualityControl\": true,\n" +
                    "      \"showReplayAtEnd\": true,\n" +
                    "      \"showScrubbingPreview\": false,\n" +
                    "      \"showSpeedControl\": true,\n" +
                    "      \"showTimeText\": true,\n" +
                    "      \"showVolume\": true,\n" +
                    "      \"skipDuration\": 10,\n" +
                    "      \"conserveVolumeAcrossSession\": true,\n" +
                    "      \"conserveSpeedAcrossSession\": true,\n" +
                    "      \"conserveQualityAcrossSession\": true,\n" +
                    "      \"conserveSelectedCaptionLanguage\": true,\n" +
                    "      \"initialPlayButtonShape\": \"circle\",\n" +
                    "      \"initialDurationPosition\": \"none\"\n" +
                    "    }\n" +
                    "  }\n" +
                    "}";
            if (!released) loadMeta(metaJson, null);
        } else if (options.isActive()) {
            startBackgroundLoad(initParams.mediaId);
        } else {
            com.ralronia.aegis.core.license.AnnotationStore annotationStore = com.ralronia.aegis.core.license.AnnotationStore.getInstance(context);
            StringPair storedMeta = annotationStore.findMetaEntry(mediaId);
            if (storedMeta != null) {
                metaJson = storedMeta.getFirst();
                // The stored annotation code is used only when offline playback is allowed.
                if (!released) loadMeta(metaJson, offlineAllowed ? storedMeta.getSecond() : null);
            } else {
                // Example: path "/api/meta/o/", id abc and player p1 give
                // ".../api/meta/o/abc/player/p1?otp=" plus the token, or "?token=" when Logger2
                // treats it as a token.
                metaUrl = "https://meta.example" + path + mediaId;
                if (playerId != null && !playerId.isEmpty()) {
                    metaUrl = metaUrl + "/player/" + playerId;
                }
                metaUrl = Logger2.isToken(initParams.token)
                        ? metaUrl + "?token=" + initParams.token
                        : metaUrl + "?otp=" + initParams.token;

                // The cache key is the URL path without host or query, plus the requested language
                // or the system language tag.
                String cachedMeta = annotationStore.getCachedMeta(Uri.parse(metaUrl).getPath(),
                        initParams.languageCode != null ? initParams.languageCode : PlayerUtils.getSystemLanguageTag());
                if (cachedMeta != null && !cachedMeta.isEmpty()) {
                    if (!released) loadMeta(cachedMeta, null);
                } else {
                    metaFetcher.start(metaUrl, initParams.languageCode, initParams, this);
                }
            }
        }
    }

    /**
     * Handles the "vdo-action-retry-playback" broadcast. The first one reuses the kept meta, or
     * fetches again from "/api/meta/o/" when none was received; later ones dispatch the
     * PlaybackError carried in the "error" extra.
     */
    private final BroadcastReceiver retryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!released) {
                if (retryCount == 0) {
                    retryCount++;
                    if (metaJson != null) {
                        loadMeta(metaJson, null);
                    } else {
                        fetchMeta(downloadId, initParams.customPlayerId, "/api/meta/o/");
                    }
                } else {
                    dispatchError((PlaybackError) intent.getSerializableExtra("error"), null);
                }
            }
        }
    };

    /**
     * Called from a posted runnable, so the released check covers release happening between
     * posting and running.
     */
    void loadIfActive(String metaJson, String annotationCode) {
        if (released) return;
        loadMeta(metaJson, annotationCode);
    }

    /**
     * Maps the failure to a code: null gives 4102, JSONException 3101, any other exception 5125.
     */
    void reportError(Exception e) {
        int errorCode = e == null ? 4102 : (e instanceof JSONException ? 3101 : 5125);
        String exceptionName = e != null ? e.getClass().getSimpleName() : "NoOfflineMeta";
        String message = e != null ? e.getMessage() : null;
        LoadError loadError = new LoadError(exceptionName, -1, null, message);
        PlaybackError error = new PlaybackError(errorCode, ErrorMessages.getMessage(errorCode), loadError);
        dispatchError(error, null);
    }

    /**
     * Maps the fetch result to a code: 404 gives 5135 and other 4xx give 5122, each replaceable by
     * the per-URL override code and message; 5xx give 5123; other statuses give 5124 for
     * IOException and 5120 otherwise. Example: status 0 with an IOException yields 5124.
     */
    private void reportHttpError(int status, String url, Throwable cause, String stackTrace) {
        int errorCode;
        String message = null;
        if (status >= 400 && status < 500) {
            Pair errorOverride = Logger2.getErrorOverride(url);
            errorCode = (status == 404) ? 5135 : 5122;
            if (errorOverride.first != null) {
                errorCode = (Integer) errorOverride.first;
            }
            if (errorOverride.second != null) {
                message = (String) errorOverride.second;
            }
        } else if (status >= 500 && status < 600) {
            errorCode = 5123;
        } else {
            errorCode = (cause instanceof IOException) ? 5124 : 5120;
        }

        String errorName = cause != null ? cause.getClass().getSimpleName() : "MetaFetchFailure";
        LoadError loadError = new LoadError(errorName, status, stackTrace, url);
        // An empty override message counts as none, so the stock text for the code is used.
        if (message == null || message.isEmpty()) {
            message = ErrorMessages.getMessage(errorCode);
        }
        PlaybackError error = new PlaybackError(errorCode, message, loadError);
        dispatchError(error, null);
    }


    /**
     * The exception's message is used both as the error text and in the load error, with the stock
     * 3102 text when it is empty.
     */
    private void reportFailure(Exception e, String meta) {
        String message = e.getMessage();
        if (message == null || message.isEmpty()) {
            message = ErrorMessages.getMessage(3102);
        }
        String errorName = e.getClass().getSimpleName();
        LoadError loadError = new LoadError(errorName, -1, null, message);
        PlaybackError error = new PlaybackError(3102, message, loadError);
        dispatchError(error, meta);
    }

    private void reportEmptyTech(String mediaId) {
        Logger2.logError("LoadSpecPreparer", "tech empty");
        String errorName = "EmptyTech";
        LoadError loadError = new LoadError(errorName, -1, null, null);
        PlaybackError error = new PlaybackError(1223, ErrorMessages.getMessage(1223), loadError);
        dispatchError(error, mediaId);
    }

    /**
     * Reports to analytics first, so even muted errors are recorded; only errors with a load error
     * that is not muted reach onError with the caller token.
     */
    private void dispatchError(PlaybackError error, String meta) {
        try {
            PlayerEventJson.reportLoadError(analytics, "LoadSpecPreparer", Logger2.getContextTag(context), error);
        } catch (Exception e) {
            Logger2.logError("LoadSpecPreparer", Log.getStackTraceString(e));
        }

        if (error == null || error.loadError == null || error.loadError.muted) {
            return;
        }

        ErrorDescription description = new ErrorDescription(error.errorCode, error.message, error.loadError.errorCode);
        listener.onError(callerToken, description);
    }

    /**
     * Walks the meta techs kept by Logger2.intersectTechs in order and returns the first match.
     * DASH is skipped only when there are no DASH sources and no DASH support. HLSE ends the
     * search, giving null when the token is a token, so later techs are not tried.
     */
    private TechType pickTech(String[] preferredTechs, String token) {
        String[] techsArray = Logger2.intersectTechs(metaParser.getTechs(), preferredTechs);
        Logger2.logDebug("LoadSpecPreparer", Arrays.toString(techsArray));
        for (String tech : techsArray) {
            if ("dash".equals(tech)) {
                if (metaParser.getDashSources().isEmpty() && !Logger2.hasDashSupport()) {
                    continue;
                }
                return TechType.DASH;
            } else if ("hlse".equals(tech)) {
                return Logger2.isToken(token) ? null : TechType.HLSE;
            } else if ("h6".equals(tech)) {
                return TechType.H6;
            }
        }
        return null;
    }

    /**
     * Both the license id and the manifest path must be stored for the media; the request carries
     * them as "ext_manf" and "ext_k" with key type "ksid".
     */
    private static String getKeyRequest(com.ralronia.aegis.core.license.AnnotationStore annotationStore, String mediaId) throws JSONException {
        String keyId = annotationStore.getLicenseBase64(mediaId);
        String manifestId = annotationStore.getMpdPath(mediaId);

        if (keyId != null && manifestId != null) {
            JSONObject keyRequest = new JSONObject();
            keyRequest.put("ext_manf", manifestId);
            keyRequest.put("ext_kt", "ksid");
            keyRequest.put("ext_k", keyId);
            return keyRequest.toString();
        } else {
            okio.a.o("Invalid entry");
            return null;
        }
    }

    private static String buildPlaybackInfo(VdoInitParams params) throws UnsupportedEncodingException, JSONException {
        return (params.offlinePlayback || Logger2.isOpenUrl(params))
                ? params.mediaId
                : Logger2.encodePlaybackInfo(params.playbackInfo);
    }

    /**
     * Callbacks go to the main thread when reached through the main handler; onSpecReady and
     * onError return the token passed to load.
     */
    public interface Listener {

        void onSpecReady(Object callerToken, PlaybackCallbacks.LoadRequest loadRequest, TechType techType, PlayerSession analytics);

        void onError(Object callerToken, ErrorDescription error);

        void onUnsupported(String meta);
    }
}
