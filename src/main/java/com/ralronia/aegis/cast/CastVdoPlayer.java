/*
 * Drives media playback on a Cast receiver through the VdoPlayer interface. A load fetches the
 * video's meta JSON over HTTP, picks a delivery format, builds a Cast MediaInfo with caption
 * tracks and custom data, and hands it to the RemoteMediaClient. joinSession instead adopts media
 * already on the receiver when its stored playbackInfo matches. One CastSessionListener receives
 * session lifecycle, status and progress callbacks; it swaps the active RemoteMediaClient and
 * calls updateInternalState, which turns receiver status into onLoaded, onPlayerStateChanged and
 * onMediaEnded events. The current LoadState is shared by all these paths and also serves as the
 * fetch tag, so responses for a replaced load are dropped.
 */
package com.ralronia.aegis.cast;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.ralronia.aegis.core.playback2.MediaFetcher;
import com.ralronia.aegis.core.playback2.TokenUtils;
import com.ralronia.aegis.core.caption.MetaParseException;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.threading.SyncScheduler;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoTimeLine;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;
import com.ralronia.aegis.player.internal.util.AutoResumeCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of a cast player.
 * This is an adapter class to a Cast Session.
 * It adapts CastSession events to {@link VdoPlayer.PlaybackEventListener} events,
 * and provides implementations for VdoPlayer methods like {@link #load(VdoInitParams)},
 * {@link #seekTo(long)} etc in terms of CastSession methods.
 */
public class CastVdoPlayer implements VdoPlayer {

    private static final String TAG = "CastVdoPlayer";

    private final CastContext castContext;
    /**
     * Null while no Cast session is connected. Most commands then do nothing, load only logs a
     * warning, and isCastSessionAvailable reports false.
     */
    @Nullable
    private RemoteMediaClient remoteClient;

    /**
     * A copy-on-write set, so a listener can add or remove listeners during a dispatch loop
     * without breaking the iteration. Adding the same listener twice keeps one entry.
     */
    @NonNull
    private final CopyOnWriteArraySet<VdoPlayer.PlaybackEventListener> eventListeners;
    /**
     * Error reports are posted through this handler, so listeners receive them on the main looper
     * thread.
     */
    private final Handler mainHandler;

    /**
     * Obtained once in the constructor; most public methods call its logCaller before doing their
     * own work.
     */
    private final SyncScheduler resourceGuard;

    /**
     * One object is registered with the session manager and with each adopted RemoteMediaClient.
     * It is nulled in release.
     */
    private CastSessionListener castListener;

    /**
     * Holds the last values sent to onPlayerStateChanged. updateInternalState notifies listeners
     * only when the receiver's values differ from these.
     */
    private boolean playWhenReady;
    /**
     * Uses 1, 2 and 3 from toPlaybackState, plus 4 for an item that has just ended.
     */
    private int playbackState;
    /**
     * The in-flight meta fetch, if any. It is released before a new fetch starts and in release,
     * so only the latest request stays live.
     */
    private MediaFetcher metaRequest;

    /**
     * Replaced from the meta on each load, and reset to defaults if reading options or captions
     * throws.
     */
    private PlayerOption playerOptions = new PlayerOption();

    /**
     * Held weakly so this player does not keep the availability listener alive. Cleared in
     * release.
     */
    private WeakReference sessionAvailabilityRef;

    /**
     * Replaced by every load and joinSession. While it is null, every dispatch that needs init
     * params is skipped.
     */
    @Nullable
    private LoadState loadState;
    /**
     * Parsed from the latest meta response. buildStreamUrls reads it, so it must be assigned
     * before that call.
     */
    @Nullable
    public MetaParser mediaMeta;

    public final MutableLiveData title = new MutableLiveData();

    public final MutableLiveData playbackInfoMatch = new MutableLiveData();

    /**
     * Registers for session events first, then adopts any session that is already connected. The
     * player therefore works whether it is created before or during a session.
     */
    public CastVdoPlayer(@NonNull CastContext castContext) {
        super();
        this.castContext = castContext;
        castListener = new CastSessionListener();
        eventListeners = new CopyOnWriteArraySet<>();
        mainHandler = new Handler(Looper.getMainLooper());

        resourceGuard = SyncScheduler.getInstance2(null);

        SessionManager sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(castListener,
                                                    CastSession.class);

        CastSession session = sessionManager.getCurrentCastSession();
        setMediaClient(session != null ? session.getRemoteMediaClient() : null);
        // Resets the reported state to 1 before the refresh below, so that refresh compares the
        // receiver against idle.
        playbackState = 1;
        updateInternalState();
    }

    /**
     * Returns without doing anything when the client is unchanged, so repeated session callbacks
     * do not register twice. Otherwise it moves the status and progress callbacks from the old
     * client to the new one. It refreshes state before telling the availability listener, so that
     * listener sees current values.
     */
    private void setMediaClient(@Nullable RemoteMediaClient mediaClient) {
        if (remoteClient != mediaClient) {
            if (remoteClient != null) {
                remoteClient.unregisterCallback(castListener);
                remoteClient.removeProgressListener(castListener);
            }
            remoteClient = mediaClient;
            if (remoteClient != null) {
                remoteClient.registerCallback(castListener);
                // Progress callbacks arrive roughly every 1000 ms. They keep the cached position
                // and duration in LoadState current.
                remoteClient.addProgressListener(castListener, 1000);
                updateInternalState();
                if (sessionAvailabilityRef != null && sessionAvailabilityRef.get() != null) {
                    ((CastSessionAvailabilityListener) sessionAvailabilityRef.get()).onCastSessionAvailable();
                }
            } else {
                if (sessionAvailabilityRef != null && sessionAvailabilityRef.get() != null) {
                    ((CastSessionAvailabilityListener) sessionAvailabilityRef.get()).onCastSessionUnavailable();
                }
            }
        }
    }

    // maps the cast player state to a player state: playing/paused -> 3, buffering -> 2, else 1
    private static int toPlaybackState(RemoteMediaClient remoteClient) {
        int castPlayerState = remoteClient.getPlayerState();
        // In Cast's MediaStatus, 2 is playing, 3 is paused and 4 is buffering. Idle and unknown
        // both fall through to 1.
        if (castPlayerState != 2 && castPlayerState != 3) {
            if (castPlayerState != 4) {
                return 1;
            }
            return 2;
        }
        return 3;
    }

    /**
     * Runs on construction, on every client change and on every receiver status update. In order,
     * it fires onLoaded, detects the end of media, reports state changes and refreshes
     * playbackInfoMatch.
     */
    public void updateInternalState() {
        if (remoteClient != null) {
            int remoteState = remoteClient.getPlayerState();
            // onLoaded fires once per LoadState: the first time the receiver is playing or paused
            // after a load or join. The loaded flag blocks repeats on later status updates.
            if (loadState != null && !loadState.loaded && (remoteState == 2 || remoteState == 3)) {

                for (VdoPlayer.PlaybackEventListener listener : eventListeners) {
                    listener.onLoaded(loadState.initParams);
                }

                loadState.loaded = true;
            }

            int state = toPlaybackState(remoteClient);
            // Example: playbackState is 3 and the receiver goes idle, so 4 is reported along with
            // onMediaEnded. On the next idle update playbackState is 4, the state stays 1 and the
            // end is not reported again.
            if (state == 1
                    && (playbackState == 2 || playbackState == 3)) {
                // report just once
                state = 4;
            }
            // The end-of-media callback needs init params. Without a LoadState, state 4 still
            // reaches onPlayerStateChanged.
            if (loadState != null && state == 4) {
                for (VdoPlayer.PlaybackEventListener listener : eventListeners) {
                    listener.onMediaEnded(loadState.initParams);
                }
            }
            // Play-when-ready comes from the receiver's pause flag, not from what setPlayWhenReady
            // last requested.
            boolean playWhenReady = !remoteClient.isPaused();
            if (this.playbackState != state || this.playWhenReady != playWhenReady) {
                this.playbackState = state;
                this.playWhenReady = playWhenReady;
                Iterator iterator = eventListeners.iterator();

                while (iterator.hasNext()) {
                    VdoPlayer.PlaybackEventListener listener = (VdoPlayer.PlaybackEventListener) iterator.next();
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            }

            if (remoteClient != null && remoteClient.hasMediaSession()) {
                MediaInfo mediaInfo = remoteClient.getMediaInfo();
                if (mediaInfo != null) {
                    JSONObject customData = mediaInfo.getCustomData();
                    String pbInfo = null;
                    if (customData != null) {
                        pbInfo = customData.optString("playbackInfo");
                    }
                    if (loadState != null) {
                        // Shows whether the receiver's current item carries the same playbackInfo
                        // as this player's load or join. This is recomputed on every status update
                        // that has media.
                        Boolean matchResult = loadState.initParams.playbackInfo.equals(pbInfo);
                        playbackInfoMatch.setValue(matchResult);
                    }
                }
            }
        }

    }

    /**
     * Sent when the meta lists no delivery format this player can cast. Nothing is sent when there
     * is no LoadState.
     */
    private void dispatchNoSupportedFormat() {
        VdoInitParams initParams;
        if (loadState != null) {
            for (PlaybackEventListener listener : eventListeners) {
                initParams = loadState.initParams;
                ErrorDescription errorDesc = new ErrorDescription(
                        1220,
                        "no supported media delivery format available",
                        -1);
                listener.onLoadError(initParams, errorDesc);
            }
        }
    }

    /**
     * Takes the LoadState as a parameter because requestMetaData posts it with the state it
     * captured.
     */
    private void dispatchInitParamsInvalid(LoadState loadState) {
        for (PlaybackEventListener listener : eventListeners) {
            listener.onLoadError(loadState.initParams,
                    new ErrorDescription(
                            4101,
                            "init params invalid",
                            -1));
        }
    }

    /**
     * Builds the meta URL from the video id and the credential, then starts an asynchronous fetch
     * tagged with this LoadState. If the playback info cannot be read, an "init params invalid"
     * error is posted instead and no fetch starts.
     */
    private void requestMetaData(LoadState loadState) {
        VdoInitParams params = loadState.initParams;
        String metaUrl;
        try {
            String videoId = TokenUtils.extractVideoId(params.playbackInfo);
            metaUrl = "https://meta.player-api.example/api/meta/" + videoId;
            // Logger2.isToken decides which query parameter name carries the credential. In both
            // cases the value is appended by plain concatenation.
            if (Logger2.isToken(params.token)) {
                metaUrl += "?token=" + params.token;
            } else {
                metaUrl += "?otp=" + params.token;
            }
        } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
            String stackTrace = Log.getStackTraceString(e);
            Log.e("CastVdoPlayer", stackTrace);
            mainHandler.post(() -> dispatchInitParamsInvalid(loadState));
            return;
        }

        MediaFetcher metaRequest = this.metaRequest;
        if (metaRequest != null)
            metaRequest.release();

        this.metaRequest = new MediaFetcher();
        // The LoadState is the tag that metaCallback compares against the current one, so a
        // response for an older load is ignored.
        this.metaRequest.start(metaUrl, loadState, this.metaCallback);
    }

    /**
     * Turns the meta JSON into a receiver load in stages. Parse failures post code 3104 and URL or
     * title failures post code 3105; both abort the load. Caption and option failures do not abort
     * it.
     */
    private void loadMediaFromMeta(String jsonData) {
        if (loadState == null)
            return;

        String format;
        try {
            mediaMeta = new MetaParser(jsonData);
            format = pickDeliveryFormat(mediaMeta);
            loadState.mediaInfo = TokenUtils.buildMediaInfo(jsonData, loadState.initParams);
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException |
                 MetaParseException e) {
            String stackTrace = Log.getStackTraceString(e);
            Log.e(TAG, stackTrace);
            ErrorDescription errorDesc = toErrorDescription(e, 3104);
            mainHandler.post(() -> dispatchLoadError(errorDesc));
            return;
        }

        // No dash entry with a license URL and no hlse entry: listeners get the no-format error
        // and nothing is sent to the receiver.
        if (format == null) {
            Log.e(TAG, "not supported");
            mainHandler.post(() -> dispatchNoSupportedFormat());
            return;
        }

        String streamUrl, wvUrl;
        String title;
        String thumbs[];
        try {
            // For dash, the pair holds the DASH URL and a license URL carrying the playback
            // params. For hlse, it holds the HLS URL and null.
            Pair streams = buildStreamUrls(format, loadState.initParams);
            streamUrl = (String) streams.first;
            wvUrl = (String) streams.second;
            title = mediaMeta.getTitle();
            thumbs = mediaMeta.getPosters();
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            Log.e(TAG, stackTrace);
            ErrorDescription errorDesc = toErrorDescription(e, 3105);
            mainHandler.post(() -> notifyLoadError(errorDesc));
            return;
        }

        ArrayList captionTracks = new ArrayList();
        long[] activeTrackIds = new long[1];
        try {
            playerOptions = mediaMeta.getPlayerOption(loadState.initParams.mediaId, loadState.initParams.configMap);
            ArrayList captionList = new ArrayList();
            mediaMeta.addCaptions(captionList);
            String preferredLang = loadState.initParams.preferredCaptionsLanguage;
            Caption englishCaption = null;
            // A default caption is chosen through Logger2.findCaption only when no preferred
            // language is given.
            if (preferredLang == null) {
                englishCaption = Logger2.findCaption((Context) null, captionList);
            }

            // Track ids start at 1 and go up by 2, so three captions get ids 1, 3 and 5.
            // activeTrackIds holds one id.
            int counter = 1;
            int englishCaptionTrackId = -1;

            boolean captionAdded = false;
            Iterator iterator = captionList.iterator();

            // The outer loop runs exactly once because of the break at its end.
            while (true) {
                while (iterator.hasNext()) {
                    Caption caption = (Caption) iterator.next();
                    // If several captions share the preferred language, the last one wins, because
                    // the single slot is overwritten.
                    if (preferredLang != null && preferredLang.equals(caption.getLang())) {
                        captionAdded = true;
                        activeTrackIds[0] = (long) counter;
                    } else if (caption.equals(englishCaption)) {
                        englishCaptionTrackId = counter;
                    }

                    MediaTrack track = (new com.google.android.gms.cast.MediaTrack.Builder(
                            counter, MediaTrack.TYPE_TEXT))
                            .setName(caption.getLabel())
                            .setSubtype(2)
                            .setContentId(caption.getUrl())
                            .setLanguage(caption.getLang()).build();
                    captionTracks.add(track);
                    counter += 2;
                }

                // If the preferred language was not found, the found caption is used. If there is
                // none, the array becomes null and no text track is turned on.
                if (!captionAdded) {
                    if (englishCaptionTrackId != -1) {
                        activeTrackIds[0] = (long) englishCaptionTrackId;
                    } else {
                        activeTrackIds = null;
                    }
                }

                break;
            }
        } catch (Exception e) {
            Logger2.log(TAG, Log.getStackTraceString(e));
            playerOptions = new PlayerOption();
        }

        this.title.setValue(title);

        // The custom data stores the playbackInfo and the raw meta JSON. joinSession and
        // updateInternalState later read these back from the receiver.
        MediaInfo mediaInfo = buildMediaInfo(streamUrl, wvUrl,
                format, title,
                thumbs,
                loadState.initParams.playbackInfo,
                jsonData,
                captionTracks);

        // The resume position and autoplay come directly from the init params.
        MediaLoadRequestData mediaLoadRequestData = (new com.google.android.gms.cast.MediaLoadRequestData.Builder())
                .setMediaInfo(mediaInfo)
                .setActiveTrackIds(activeTrackIds)
                .setCurrentTime(loadState.initParams.resumeTimeMs)
                .setAutoplay(loadState.initParams.autoplay).build();
        remoteClient.load(mediaLoadRequestData);
    }

    /**
     * Stored weakly; the listener hears about later client changes from setMediaClient.
     */
    public void setSessionAvailabilityListenerWeakRef(CastSessionAvailabilityListener sessionAvailabilityListener) {
        if (resourceGuard != null) resourceGuard.logCaller();
        sessionAvailabilityRef = new WeakReference(sessionAvailabilityListener);
    }

    /**
     * Returns false only with no media session, or when the receiver is idle with idle reason 1,
     * which Cast defines as finished. Paused, buffering or idle for another reason all count as
     * playing.
     */
    public boolean isVideoPlaying() {
        if (remoteClient != null && remoteClient.hasMediaSession()) {
            boolean playing;
            if (!(1 == remoteClient.getMediaStatus().getPlayerState() && 1 == remoteClient.getMediaStatus().getIdleReason())) {
                playing = true;
            } else {
                playing = false;
            }

            return playing;
        } else {
            return false;
        }
    }

    public boolean isCastSessionAvailable() {
        if (resourceGuard != null) resourceGuard.logCaller();

        return remoteClient != null;
    }

    public MutableLiveData<String> getTitle() {
        return this.title;
    }

    private MediaStatus getMediaStatus() {
        return remoteClient != null ? remoteClient.getMediaStatus() : null;
    }

    /**
     * These static entry points run the private error dispatchers on the given player.
     */
    public static void forwardDispatchLoadError(CastVdoPlayer player, ErrorDescription errorDesc) {
        player.dispatchLoadError(errorDesc);
    }

    public static void forwardNotifyLoadError(CastVdoPlayer player, ErrorDescription errorDesc) {
        player.notifyLoadError(errorDesc);
    }

    public static void forwardReportLoadError(CastVdoPlayer player, ErrorDescription errorDesc) {
        player.reportLoadError(errorDesc);
    }

    public static void forwardDispatchInitParamsInvalid(CastVdoPlayer player, LoadState loadState) {
        player.dispatchInitParamsInvalid(loadState);
    }

    /**
     * Reads loadState when it runs rather than when it was posted, so the error goes out with the
     * init params of whichever load is current by then.
     */
    private void dispatchLoadError(ErrorDescription errorDesc) {
        VdoInitParams initParams;
        if (loadState != null) {
            for (PlaybackEventListener listener : eventListeners) {
                initParams = loadState.initParams;
                listener.onLoadError(initParams, errorDesc);
            }
        }
    }

    private void notifyLoadError(ErrorDescription errorDesc) {
        if (loadState != null) {
            for (PlaybackEventListener listener : eventListeners) {
                listener.onLoadError(loadState.initParams, errorDesc);
            }
        }
    }

    private void reportLoadError(ErrorDescription errorDesc) {
        if (loadState != null) {
            for (PlaybackEventListener listener : eventListeners) {
                listener.onLoadError(loadState.initParams, errorDesc);
            }
        }
    }

    /**
     * Adopts the receiver's item without reloading it. A new unloaded LoadState plus requestStatus
     * makes the next status update fire onLoaded. If the stored meta cannot be rebuilt, a 3103
     * error is posted and no status is requested.
     */
    private void restoreSession(VdoInitParams initParams, String metaJson) {
        loadState = new LoadState(initParams);
        try {
            loadState.mediaInfo = TokenUtils.buildMediaInfo(metaJson, initParams);
        } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException | MetaParseException e) {
            String stackTrace = Log.getStackTraceString(e);
            Log.e("CastVdoPlayer", stackTrace);
            ErrorDescription errorDesc = toErrorDescription(e, 3103);
            mainHandler.post(() -> reportLoadError(errorDesc));
            return;
        }

        remoteClient.requestStatus();
    }

    @Override
    public void addPlaybackEventListener(PlaybackEventListener listener) {
        if (resourceGuard != null) resourceGuard.logCaller();
        eventListeners.add(listener);
    }

    @Override
    public void removePlaybackEventListener(VdoPlayer.PlaybackEventListener listener) {
        if (resourceGuard != null) resourceGuard.logCaller();
        eventListeners.remove(listener);
    }

    /**
     * Detaches every callback and cancels the meta fetch. The client reference itself is kept.
     */
    @Override
    public void release() {
        if (resourceGuard != null) resourceGuard.logCaller();
        castContext.getSessionManager().removeSessionManagerListener(castListener,
                CastSession.class);

        if (remoteClient != null) {
            remoteClient.unregisterCallback(castListener);
            remoteClient.removeProgressListener(castListener);
        }
        castListener = null;
        sessionAvailabilityRef = null;
        if (metaRequest != null) {
            metaRequest.release();
            metaRequest = null;
        }
    }

    /**
     * Needs a connected session. Without one, it only logs; listeners receive no error.
     */
    @Override
    public void load(VdoInitParams initParams) {
        if (resourceGuard != null) resourceGuard.logCaller();
        if (remoteClient != null) {
            loadState = new LoadState(initParams);
            requestMetaData(loadState);
        } else {
            Log.w("CastVdoPlayer", "Cannot load, cast session not available");
        }

    }

    /**
     * Returns true only when the receiver has media whose custom playbackInfo equals the given
     * one. A missing "meta" key yields an empty string; if restoreSession then fails to rebuild,
     * it posts an error but true is still returned.
     */
    public boolean joinSession(@NonNull VdoInitParams initParams) {
        if (resourceGuard != null) resourceGuard.logCaller();
        if (remoteClient != null) {
            String pbInfo = null;
            String metaData = null;
            boolean hasSession = remoteClient.hasMediaSession();
            boolean match = false;
            if (hasSession) {
                MediaInfo mediaInfo = remoteClient.getMediaInfo();
                if (mediaInfo != null) {
                    JSONObject customData = mediaInfo.getCustomData();
                    if (customData != null) {
                        pbInfo = customData.optString("playbackInfo");
                        metaData = customData.optString("meta");
                    }

                    match = initParams.playbackInfo.equals(pbInfo);
                }
            }

            if (match) {
                restoreSession(initParams, metaData);
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean getPlayWhenReady() {
        if (resourceGuard != null) resourceGuard.logCaller();
        return playWhenReady;
    }

    /**
     * Only sends play or pause. getPlayWhenReady changes when a later receiver status reports the
     * new pause flag.
     */
    @Override
    public void setPlayWhenReady(boolean autoplay) {
        if (resourceGuard != null) resourceGuard.logCaller();
        if (remoteClient != null) {
            if (autoplay) {
                remoteClient.play();
            } else {
                remoteClient.pause();
            }
        }

    }

    @Override
    public int getPlaybackState() {
        if (resourceGuard != null) resourceGuard.logCaller();
        return playbackState;
    }

    @Override
    public boolean isSpeedControlSupported() {
        if (resourceGuard != null) resourceGuard.logCaller();
        return false;
    }

    @Override
    public float getPlaybackSpeed() {
        if (resourceGuard != null) resourceGuard.logCaller();
        return 1.0F;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        if (resourceGuard != null) resourceGuard.logCaller();
    }

    /**
     * Needs current media status. The position is absolute, in milliseconds.
     */
    @Override
    public void seekTo(long positionMs) {
        if (resourceGuard != null) resourceGuard.logCaller();
        if (getMediaStatus() != null) {
            remoteClient.seek((new com.google.android.gms.cast.MediaSeekOptions.Builder()).setPosition(positionMs).build());
        }

    }

    @Override
    public long getCurrentTime() {
        if (resourceGuard != null) resourceGuard.logCaller();
        // Uses the receiver's estimate while connected. Otherwise it falls back to the last
        // progress-reported value, or 0 before any load.
        return remoteClient != null ? remoteClient.getApproximateStreamPosition() : (loadState != null ? loadState.position : 0L);
    }

    @Override
    public long getBufferedTime() {
        if (resourceGuard != null) resourceGuard.logCaller();
        // No separate buffer position is tracked, so this returns the current position.
        return getCurrentTime();
    }

    @Override
    public long getCurrentLiveOffset() {
        return 0;
    }

    @Override
    public long getDuration() {
        if (resourceGuard != null) resourceGuard.logCaller();
        // Same fallback order as getCurrentTime, using the duration from progress updates.
        return remoteClient != null ? remoteClient.getStreamDuration() : (loadState != null ? loadState.duration : 0L);
    }

    @Override
    public boolean isAdaptive() {
        if (resourceGuard != null) resourceGuard.logCaller();
        return false;
    }

    @Override
    public Track[] getSelectedTracks() {
        if (resourceGuard != null) resourceGuard.logCaller();
        return new Track[0];
    }

    @Override
    public void setSelectedTracks(Track[] tracks) {
        if (resourceGuard != null) resourceGuard.logCaller();
    }

    @Override
    public Track[] getAvailableTracks() {
        if (resourceGuard != null) resourceGuard.logCaller();
        return new Track[0];
    }

    @Override
    public com.ralronia.aegis.media.MediaInfo getCurrentMedia() {
        if (resourceGuard != null) resourceGuard.logCaller();
        return loadState != null ? loadState.mediaInfo : null;
    }

    @Override
    public void stop() {
        if (resourceGuard != null) resourceGuard.logCaller();
        // Setting state 1 first means the idle status that follows the stop is not reported as the
        // end of media.
        playbackState = 1;
        if (remoteClient != null) {
            remoteClient.stop();
        }

    }

    @Override
    public void retry() {
    }

    @Override
    public PlayerOption getPlayerOptions() {
        return playerOptions;
    }

    @Override
    public Object getPlaybackProperty(String key) {
        if (resourceGuard != null) resourceGuard.logCaller();
        return null;
    }

    @Override
    public VdoTimeLine getCurrentTimeline() {
        return null;
    }

    @Override
    public void setAutoResumeCallback(AutoResumeCallback autoResumeCallback) {

    }

    @Override
    public void seekToDefaultPosition() {

    }

    @Override
    public int getCurrentMediaItemIndex() {
        return 0;
    }

    @Override
    public boolean isCurrentWindowDynamic() {
        return false;
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        return false;
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        return false;
    }

    @Override
    public void searchInSelectedSubtitle(String searchTerm, SubtitleSearchListener searchListener) {

    }

    /**
     * One object acts as session listener, media status callback and progress listener. Session
     * events map to client changes: start and resume adopt the session's client, while end and
     * suspension drop it.
     */
    public final class CastSessionListener extends RemoteMediaClient.Callback implements SessionManagerListener, RemoteMediaClient.ProgressListener {

        private CastSessionListener() {

        }

        @Override
        public void onSessionStarting(@NonNull Session session) {
            handleStarting((CastSession) session);
        }

        @Override
        public void onSessionStarted(@NonNull Session session, @NonNull String sessionId) {
            handleStarted((CastSession) session, sessionId);
        }

        @Override
        public void onSessionStartFailed(@NonNull Session session, int error) {
            handleStartFailed((CastSession) session, error);
        }

        @Override
        public void onSessionEnding(@NonNull Session session) {
            handleEnding((CastSession) session);
        }

        @Override
        public void onSessionEnded(@NonNull Session session, int error) {
            handleSessionEnded((CastSession) session, error);
        }

        @Override
        public void onSessionResuming(@NonNull Session session, @NonNull String sessionId) {
            handleResuming((CastSession) session, sessionId);
        }

        @Override
        public void onSessionResumed(@NonNull Session session, boolean wasSuspended) {
            handleResumed((CastSession) session, wasSuspended);
        }

        @Override
        public void onSessionResumeFailed(@NonNull Session session, int error) {
            handleResumeFailed((CastSession) session, error);
        }

        @Override
        public void onSessionSuspended(@NonNull Session session, int reason) {
            handleSuspended((CastSession) session, reason);
        }

        @Override
        public void onSendingRemoteMediaRequest() {

        }

        @Override
        public void onStatusUpdated() {
            // This is what drives state reporting: every receiver status change goes through
            // updateInternalState.
            updateInternalState();
        }

        @Override
        public void onMetadataUpdated() {
        }

        @Override
        public void onQueueStatusUpdated() {
        }

        @Override
        public void onPreloadStatusUpdated() {
        }

        @Override
        public void onAdBreakStatusUpdated() {
        }

        public void handleStarting(CastSession session) {
        }

        public void handleStarted(CastSession session, String sessionId) {
            setMediaClient(session.getRemoteMediaClient());
        }

        public void handleStartFailed(CastSession session, int error) {
            Log.e("CastVdoPlayer", "Session start failed. Error code " + error);
        }

        public void handleEnding(CastSession session) {
            Log.e("CastVdoPlayer", "Session Ended " + session.getSessionId());
        }

        public void handleSessionEnded(CastSession session, int error) {
            Log.e("CastVdoPlayer", "Session Ended " + session.getSessionId());
            // Clearing the client tells the availability listener and stops callbacks from the old
            // client.
            setMediaClient(null);
        }

        public void handleResuming(CastSession session, String sessionId) {
        }

        public void handleResumed(CastSession session, boolean wasSuspended) {
            setMediaClient(session.getRemoteMediaClient());
        }

        public void handleResumeFailed(CastSession session, int error) {
            Log.e("CastVdoPlayer", "Session resume failed. Error code " + error);
        }

        public void handleSuspended(CastSession session, int reason) {
            // A suspended session is treated like a lost one until handleResumed adopts its client
            // again.
            setMediaClient(null);
        }

        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            // Progress is cached and forwarded only while a LoadState exists. The cache feeds the
            // fallbacks in getCurrentTime and getDuration.
            if (loadState != null) {
                loadState.position = progressMs;
                loadState.duration = durationMs;
                for (PlaybackEventListener listener : eventListeners) {
                    listener.onProgress(progressMs);
                }
            }
        }


    }

    /**
     * Receives the meta fetch result. The tag identity check drops results for a load that a newer
     * load or join has replaced.
     */
    private final MediaFetcher.ResultCallback metaCallback = new MediaFetcher.ResultCallback() {
        @Override
        public void onFailure(Object tag, int statusCode, String responseData, Throwable error) {
            if (CastVdoPlayer.this.loadState == tag) {
                String msg = error != null ? error.toString() : "";
                Log.e("CastVdoPlayer", "not received " + msg);
                VdoInitParams initParams = CastVdoPlayer.this.loadState.initParams;
                int vdoErrorReason;
                String errMsg;
                // For 4xx, a code and message parsed from the body win. Otherwise 404 gives 5135
                // and other 4xx give 5122; 5xx gives 5123, an IOException gives 5124 and anything
                // else gives 5120. Example: a 404 with no parsed code gives 5135 and the default
                // message.
                if (statusCode >= 400 && statusCode < 500) {
                    Pair errMap = Logger2.parseErrorBody(responseData);
                    vdoErrorReason = statusCode == 404 ? 5135 : 5122;
                    if (errMap.first != null) {
                        vdoErrorReason = (Integer) errMap.first;
                    }

                    errMsg = "error getting meta data";
                    if (errMap.second != null) {
                        errMsg = (String) errMap.second;
                    }
                } else if (statusCode >= 500 && statusCode < 600) {
                    vdoErrorReason = 5123;
                    errMsg = "error getting meta data";
                } else if (error instanceof IOException) {
                    vdoErrorReason = 5124;
                    errMsg = "error getting meta data";
                } else {
                    vdoErrorReason = 5120;
                    errMsg = "error getting meta data";
                }

                ErrorDescription errDesc = new ErrorDescription(vdoErrorReason, errMsg, statusCode);
                // The init params are captured at failure time, unlike the dispatchers that read
                // loadState when they run.
                CastVdoPlayer.this.mainHandler.post(() -> {
                    this.dispatchError(initParams, errDesc);
                });
            }

        }

        @Override
        public void onSuccess(Object tag, final int statusCode, final String result) {
            // Skips stale results and results that arrive after the session is lost.
            // loadMediaFromMeta runs directly on the thread that delivers this callback.
            if (CastVdoPlayer.this.loadState == tag) {
                if (null != CastVdoPlayer.this.remoteClient) {
                    CastVdoPlayer.this.loadMediaFromMeta(result);
                }
            }
        }

        private void dispatchError(VdoInitParams initParams, ErrorDescription errorDesc) {
            Iterator iterator = CastVdoPlayer.this.eventListeners.iterator();
            while (iterator.hasNext()) {
                PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
                listener.onLoadError(initParams, errorDesc);
            }
        }
    };

    @Nullable
    private String pickDeliveryFormat(MetaParser dData) {
        String[] formats = dData.getDeliveryFormats();
        Log.d(TAG, Arrays.toString(formats));
        String selected = null;
        int count = formats.length;

        for (int index = 0; index < count; ++index) {
            String format = formats[index];
            if ("dash".equals(format)) {
                if (!dData.getLicenseUrl().isEmpty()) {
                    selected = format;
                    break;
                }
            } else if ("hlse".equals(format)) {
                selected = format;
                break;
            }
        }

        return selected;
    }

    /**
     * Returns the stream URL first and the license URL second. Must run after mediaMeta has been
     * set.
     */
    private Pair buildStreamUrls(@Nullable String deliveryFormat, VdoInitParams initParams) throws UnsupportedEncodingException, JSONException {
        String wvUrl;
        if ("dash".equals(deliveryFormat)) {
            wvUrl = this.mediaMeta.getLicenseUrl();
            String playbackQueryParams = TokenUtils.buildPlaybackParams(initParams);
            wvUrl = TokenUtils.replaceAuthToken(wvUrl, playbackQueryParams);
            String streamUrl = this.mediaMeta.getDashUrl();
            return Pair.create(streamUrl, wvUrl);
        } else if ("hlse".equals(deliveryFormat)) {
            String streamUrl = this.mediaMeta.getHlsUrl();
            return Pair.create(streamUrl, null);
        } else {
            okio.a.b();
            return null;
        }
    }

    /**
     * The custom data is what other senders and joinSession read back. The content type follows
     * the chosen format, and only the first poster becomes the image.
     */
    private static MediaInfo buildMediaInfo(String streamUrl, String withKeyUrl, String selectedFormat, String title, String posters[], String playbackInfo, String metaData, ArrayList tracks) {
        JSONObject customData = new JSONObject();
        try {
            customData.put("playbackInfo", playbackInfo);
            customData.put("meta", metaData);
            // The license URL is added only for dash; hlse passes null.
            if (withKeyUrl != null) {
                customData.put("licenseUrl", withKeyUrl);
            }
        } catch (JSONException e) {
        }

        String castContentType;
        if ("dash".equals(selectedFormat)) {
            castContentType = "application/dash+xml";
        } else {
            if (!"hlse".equals(selectedFormat)) {
                okio.a.b();
                return null;
            }

            castContentType = "application/x-mpegURL";
        }

        MediaMetadata mediaMetadata = new MediaMetadata(1);
        if (posters != null && posters.length > 0) {
            mediaMetadata.addImage(new WebImage(Uri.parse(posters[0])));
        }

        mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
        return (new com.google.android.gms.cast.MediaInfo.Builder(streamUrl)).setStreamType(1).setContentType(castContentType).setMediaTracks(tracks).setMetadata(mediaMetadata).setCustomData(customData).build();
    }

    /**
     * Keeps the exception message when it has one, and otherwise uses a fixed "bad format"
     * message. The -1 matches the other error reports not built from an HTTP response.
     */
    private static ErrorDescription toErrorDescription(Exception exception, int vdoErrorCode) {
        String errMsg = exception.getMessage();
        if (errMsg == null || errMsg.length() == 0) {
            errMsg = "meta data in bad format";
        }

        return new ErrorDescription(vdoErrorCode, errMsg, -1);
    }

    /**
     * Per-load state: the init params, the app-side media info, the last progress values and
     * whether onLoaded has fired. A fresh instance per load also makes stale fetch results
     * recognisable.
     */
    public static final class LoadState {
        public final VdoInitParams initParams;
        public com.ralronia.aegis.media.MediaInfo mediaInfo;
        public long position;
        public long duration;
        public boolean loaded;

        public LoadState(VdoInitParams initParams) {
            super();
            this.initParams = initParams;
        }
    }
}
