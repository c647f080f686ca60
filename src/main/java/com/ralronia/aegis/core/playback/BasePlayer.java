/*
 * Runs a Media3 Player for one playback session at a time and turns its events into calls on the
 * registered PlaybackEventListener objects. initSession parses the metadata, applies the ADB check
 * and hands off to the subclass's onSessionReady; restartPlayback then snapshots track selection,
 * builds and prepares the MediaItem and seeks to a resume position. Player callbacks reach
 * PlayerListener, which posts numbered messages to the main-thread handler, and handleMessage
 * sends them to the notify and report methods. Local broadcasts bring in play totals and errors;
 * the error receiver chooses between an L3 DRM retry, a single generic retry, and reporting. stop
 * resets per-session state so the next initSession starts clean.
 */
package com.ralronia.aegis.core.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceView;

import androidx.collection.ArraySet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.session.MediaController;

import com.google.common.collect.ImmutableList;
import com.ralronia.aegis.core.appinfo.ErrorMessageProvider;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.caption.ErrorInfo;
import com.ralronia.aegis.core.caption.ErrorMessages;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.devicecheck.AdbChecker;
import com.ralronia.aegis.core.devicecheck.AdbMonitor;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.prefs.CaptionPrefs;
import com.ralronia.aegis.core.subtitle.SubtitleTrack;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.core.watermark.SubtitleEntry;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.ErrorCodes;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoMediaMetadata;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoTimeLine;
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;
import com.ralronia.aegis.player.internal.subtitle.SubtitleParser;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;
import com.ralronia.aegis.player.internal.util.AutoResumeCallback;

import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply prepareSource, createMediaItem, onSessionReady and mapPlaybackError.
 * Everything else, including message routing, error retries and resume handling, lives here.
 * Player events are handled on the main looper, while resume-position writes from seekTo run on a
 * separate HandlerThread.
 */
public abstract class BasePlayer implements PlayerController, Handler.Callback, AdbMonitor.AdbListener {

    private static final String TAG = "VdoExo";

    /**
     * Track choices carried over from sessionInfo, set only for non-streaming sessions whose
     * playbackFlags are not active. PlayerListener reapplies them on a track change and then sets
     * this to null, so later track changes do not undo the user's own choices.
     */
    public Track[] savedTracks;
    /**
     * Allows one generic retry in the error receiver. The retry clears it, and PlayerListener sets
     * it back to true whenever the player reaches STATE_READY, so a second failure before playback
     * is ready gets reported instead of retried.
     */
    private boolean retryEnabled = true;
    private SurfaceView surfaceView;
    /**
     * Content length in milliseconds. prepareMedia uses it to bound clipping and seekToResumePoint
     * uses it for the near-end check; stop resets it to 0.
     */
    public long durationMs;
    /**
     * Security level passed to createMediaItem. The error receiver drops it to L3 for a DRM retry,
     * and because that branch requires L1, at most one such retry happens until something sets it
     * back.
     */
    public PlayerUtils.SecurityLevel playerStatus = PlayerUtils.SecurityLevel.L1;
    public Context context;
    public MetaParser mediaConfig;
    public PlaybackCallbacks.LoadRequest sessionInfo;
    public PlayerOption playerOptions;
    /**
     * Working copy of the player's track selection. Every change is built from it with buildUpon
     * and pushed with setTrackSelectionParameters. restartPlayback loads it from the player before
     * prepareMedia runs, and prepareMedia dereferences it without a check.
     */
    private TrackSelectionParameters trackSelectionParameters;
    /**
     * Main-looper handler with this object as its callback. Messages posted by PlayerListener, the
     * error receiver and onAdbEnabled therefore all run in handleMessage on the main thread.
     */
    public Handler handler;
    public String mediaId;
    public String playbackToken;
    public String contentId;
    private final HandlerThread handlerThread;
    /**
     * Runs on handlerThread. seekTo posts resume-position writes here so the storage call does not
     * run on the caller's thread.
     */
    private Handler workerHandler;
    /**
     * A copy-on-write set lets the notify loops iterate while listeners are added or removed.
     * Adding the same listener twice keeps a single entry.
     */
    private final CopyOnWriteArraySet<VdoPlayer.PlaybackEventListener> listeners;
    private AutoResumeCallback autoResumeCallback;
    /**
     * Weak references let views and listeners be collected while this object lives. Each get()
     * result is checked for null before use.
     */
    private WeakReference playerRef;
    public WeakReference captionListenerRef;
    private WeakReference videoSizeListenerRef;
    /**
     * Guards reading and storing the resume position.
     */
    private final Object stateLock = new Object();
    public MediaInfo currentMedia;
    /**
     * Set from the "enf_blocked_action" broadcast. While true, the error receiver skips the L3 DRM
     * retry branch.
     */
    private boolean enforcementBlocked = false;
    public final ArrayList<Caption> captions;
    public final PlayerSession eventLogger;
    /**
     * Stores a resume position string with its date, plus a flag, per media id. seekToResumePoint
     * reads and seeds it; updateResumePosition writes it.
     */
    private final AnnotationStore resumeStore;
    /**
     * Concurrent hash map to hold the subtitle url as key and SubtitleTrack as value.
     */
    private final ConcurrentHashMap<String, SubtitleTrack> subtitleCache = new ConcurrentHashMap<>();

    /**
     * Created per session when ADB debugging is not allowed. It is stopped at the next initSession
     * and in stop, so at most one instance polls.
     */
    private AdbMonitor adbMonitor;

    /**
     * Last playback state reported by the player.
     */
    private volatile int playbackState = Player.STATE_IDLE;
    /**
     * Set once the loaded message has been sent for the current session.
     */
    private volatile boolean prepareRequested = false;
    /**
     * Decides where player errors go. Until message 101 sets it, message 108 is re-posted as 1 and
     * the first such error is reported once through onLoadError. After that, 108 becomes 103 and
     * goes to onError. stop clears it.
     */
    private volatile boolean errorReported = false;
    /**
     * Set by {@link #stop}, cleared when a new {@link #initSession} call begins.
     */
    public volatile boolean stopped = false;

    /**
     * Set by release. It makes message 2 skip restartPlayback and makes the error receiver ignore
     * code 6121.
     */
    private boolean released = false;
    /**
     * Play and coverage totals, updated by the "action_vdo_tc_tp" broadcast. totalPlayed of 0 is
     * read as nothing played yet, which the error receiver requires for the DRM retry and for
     * leaving DRM codes out of generic retries.
     */
    private long totalPlayed = 0;
    private long totalCovered = 0;
    /**
     * Last caption visibility recorded to the event logger. "captionVisibilityTrue" is recorded
     * only when this changes from false to true.
     */
    private boolean captionVisible = false;
    private final Player player;

    /**
     * Builds the main handler and the worker thread, and registers both local broadcast receivers.
     * stop unregisters the receivers, and clearState stops the worker thread.
     */
    public BasePlayer(Context context, Player player, SurfaceView surfaceView, PlayerSession eventLogger) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.player = player;
        handler = new Handler(Looper.getMainLooper(), this);
        handlerThread = new HandlerThread("VdoExo");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
        listeners = new CopyOnWriteArraySet<>();
        captions = new ArrayList<>();
        this.eventLogger = eventLogger;
        resumeStore = AnnotationStore.getInstance(context);

        IntentFilter errorFilter = new IntentFilter("action_vdo_playback_exception");
        LocalBroadcastManager.getInstance(context).registerReceiver(errorReceiver, errorFilter);

        IntentFilter statsFilter = new IntentFilter();
        statsFilter.addAction("action_vdo_tc_tp");
        statsFilter.addAction("enf_blocked_action");
        LocalBroadcastManager.getInstance(context).registerReceiver(statsReceiver, statsFilter);
    }

    abstract public void prepareSource();

    abstract public MediaItem createMediaItem(String payload, PlayerUtils.SecurityLevel playerSecurity);

    @Override
    public PlayerOption getPlayerOptions() {
        return playerOptions;
    }

    @Override
    public void setPlayerRef(WeakReference playerRef) {
        this.playerRef = playerRef;
    }

    @Override
    public void setCaptionListenerRef(WeakReference captionListenerRef) {
        this.captionListenerRef = captionListenerRef;
    }

    @Override
    public void setVideoSizeListenerRef(WeakReference videoSizeListenerRef) {
        this.videoSizeListenerRef = videoSizeListenerRef;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        if (player != null) {
            // A speed of zero or below falls back to PlaybackParameters.DEFAULT, and pitch is
            // always 1. For example, 1.5 plays at 1.5x and 0 plays at normal speed.
            PlaybackParameters params = speed > 0 ? new PlaybackParameters(speed, 1f) : PlaybackParameters.DEFAULT;
            player.setPlaybackParameters(params);
        }
    }

    @Override
    public void initSession(PlaybackCallbacks.LoadRequest sessionInfo) {
        stopped = false;
        this.sessionInfo = sessionInfo;
        try {
            mediaConfig = new MetaParser(sessionInfo.metadata);
        } catch (Exception e) {
            return;
        }

        // Stops a monitor left from an earlier session before deciding again, so at most one polls
        // at a time.
        if (adbMonitor != null) {
            adbMonitor.stopPolling();
        }
        // The ADB check is skipped when the init params allow ADB debugging or
        // Logger2.isDevOptionsEnabled returns true.
        if (sessionInfo.initParams.allowAdbDebugging || Logger2.isDevOptionsEnabled(context)) {
            onSessionReady(sessionInfo);
        }
        else {
            adbMonitor = new AdbMonitor(context);

            // If ADB is already enabled, onAdbEnabled reports error 1202 and schedules release
            // instead of starting. Polling starts in both branches with this object as the
            // listener.
            if (AdbChecker.isAdbEnabled(context)) {
                onAdbEnabled();
            } else {
                onSessionReady(sessionInfo);
            }

            adbMonitor.startPolling(this);
        }
    }

    public abstract void onSessionReady(PlaybackCallbacks.LoadRequest sessionInfo);

    @Override
    public void clearState() {
        this.context = null;
        listeners.clear();
        captions.clear();
        captionListenerRef = null;
        surfaceView = null;
        videoSizeListenerRef = null;
        playerRef = null;
        playerListener = null;
        // Removing queued callbacks before nulling progressRunnable stops the 500 ms progress loop
        // from posting itself again.
        handler.removeCallbacksAndMessages(null);
        progressRunnable = null;
        handler = null;
        workerHandler.removeCallbacksAndMessages(null);
        handlerThread.quitSafely();
        workerHandler = null;
    }

    /**
     * Applies caption and bitrate preferences, builds the MediaItem with metadata extras and
     * optional clipping, prepares the player and seeks to the resume point. It requires
     * trackSelectionParameters and playerOptions to be set. It runs from restartPlayback and again
     * from the error receiver's L3 retry.
     */
    private void prepareMedia() {
        PlaybackCallbacks.LoadRequest sessionInfo = this.sessionInfo;
        if (sessionInfo == null) {
            return;
        }

        // For non-streaming sessions with active playbackFlags, prepareSource runs first and saved
        // track choices are dropped. Otherwise they are kept for PlayerListener to restore.
        if (!sessionInfo.streaming) {
            if (sessionInfo.playbackFlags.isActive()) {
                prepareSource();
            }
            savedTracks = sessionInfo.playbackFlags.isActive() ? null : sessionInfo.savedTracks;
        }

        Context context = this.context;
        ArrayList<Caption> availableCaptions = this.captions;
        Caption defaultCaption = Logger2.findCaption(context, availableCaptions);
        String initParamsCaptionLanguage = sessionInfo.initParams.preferredCaptionsLanguage;
        String sessionCaptionLanguage = sessionInfo.captionLanguage;
        String preferredCaptionsLanguage = CaptionPrefs.getInstance().getLanguage(this.context);
        // Caption language is chosen by priority, and only the first match is applied. First comes
        // the saved preference, used only when not streaming, auto captions are on and the
        // language exists among the captions. Then come sessionInfo.captionLanguage, the
        // init-param language and the Logger2.findCaption default.
        boolean isValidSavedCaptionLanguagePreference = Logger2.hasCaptionLanguage(preferredCaptionsLanguage, availableCaptions);
        if (!this.sessionInfo.streaming && playerOptions.getPlayerConfig().getValues().isAutoCaptions() && isValidSavedCaptionLanguagePreference) {
            trackSelectionParameters = trackSelectionParameters.buildUpon().setPreferredTextLanguage(preferredCaptionsLanguage).build();
            player.setTrackSelectionParameters(trackSelectionParameters);
        } else if (sessionCaptionLanguage != null) {
            trackSelectionParameters = trackSelectionParameters.buildUpon().setPreferredTextLanguage(sessionCaptionLanguage).build();
            player.setTrackSelectionParameters(trackSelectionParameters);
        } else if (!Logger2.isEmpty(initParamsCaptionLanguage)) {
            trackSelectionParameters = trackSelectionParameters.buildUpon().setPreferredTextLanguage(initParamsCaptionLanguage).build();
            player.setTrackSelectionParameters(trackSelectionParameters);
        } else if (defaultCaption != null && !Logger2.isEmpty(defaultCaption.getLang())) {
            trackSelectionParameters = trackSelectionParameters.buildUpon().setPreferredTextLanguage(defaultCaption.getLang()).build();
            player.setTrackSelectionParameters(trackSelectionParameters);
        }
        // Sets the bitrate ceiling for non-streaming sessions whose playbackFlags are not active.
        // A saved bitrate is used when useSavedBitrate is TRUE and it is above 0. Otherwise the
        // init-param limit in kbps is used, with Integer.MAX_VALUE treated as no limit. Otherwise
        // the metadata bandwidth is used. For example, 800 kbps becomes
        // setMaxVideoBitrate(800000).
        if (!sessionInfo.streaming && sessionInfo.playbackFlags.isNotActive()) {
            int maxVideoBitrateKbps = sessionInfo.initParams.maxVideoBitrateKbps;
            boolean appliedPersistentBitrate = false;
            if (Boolean.TRUE.equals(playerOptions.getPlayerConfig().getValues().getUseSavedBitrate())) {
                int savedBitrate = CaptionPrefs.getInstance().getMaxBitrate(context);
                if (savedBitrate > 0) {
                    trackSelectionParameters = trackSelectionParameters.buildUpon().setMaxVideoBitrate(savedBitrate).build();
                    player.setTrackSelectionParameters(trackSelectionParameters);
                    appliedPersistentBitrate = true;
                }
            } else if (maxVideoBitrateKbps > 0 && maxVideoBitrateKbps < Integer.MAX_VALUE) {
                trackSelectionParameters = trackSelectionParameters.buildUpon().setMaxVideoBitrate(maxVideoBitrateKbps * 1000).build();
                player.setTrackSelectionParameters(trackSelectionParameters);
            } else {
                int dbkbps = mediaConfig.getBandwidthKbps();
                Logger2.log(TAG, "dbkbps " + dbkbps);
                if (dbkbps > 0) {
                    trackSelectionParameters = trackSelectionParameters.buildUpon().setMaxVideoBitrate(dbkbps * 1000).build();
                    player.setTrackSelectionParameters(trackSelectionParameters);
                }
            }
            // Forcing flags are applied last. When a saved bitrate was applied,
            // highest-supported-bitrate forcing is also turned on, so the player takes the best
            // track under that cap.
            trackSelectionParameters = trackSelectionParameters.buildUpon()
                    .setForceLowestBitrate(sessionInfo.initParams.forceLowestBitrate)
                    .setForceHighestSupportedBitrate(sessionInfo.initParams.forceHighestSupportedBitrate || appliedPersistentBitrate).build();
            player.setTrackSelectionParameters(trackSelectionParameters);
        }
        // A new token is made for every prepare and handed to the subclass's createMediaItem
        // together with the current security level.
        String token = Logger2.newToken();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        MediaItem mediaItem = createMediaItem(token, playerStatus);
        // The extras carry session data in the MediaMetadata. isOffline is added only for
        // non-streaming sessions.
        Bundle mediaBundle = new Bundle();
        if (!sessionInfo.streaming) {
            mediaBundle.putBoolean("isOffline", sessionInfo.playbackFlags.isActive());
        }
        mediaBundle.putString("metaData", sessionInfo.metadata);
        mediaBundle.putString("mediaId", sessionInfo.initParams.mediaId);
        mediaBundle.putString("vdoInitParams", PlayerUtils.encodeParams(sessionInfo.initParams));
        mediaBundle.putBoolean("isAudio", playerOptions.getAudioOnly());

        VdoMediaMetadata mediaMetadata = sessionInfo.initParams.vdoMediaMetadata;
        // Title, description and poster come from VdoMediaMetadata when the init params have one,
        // otherwise from the parsed metadata. The poster is the first entry in getPosters, or null
        // if there is none.
        String title = mediaMetadata != null ? mediaMetadata.getTitle() : this.mediaConfig.getTitle();
        String description = mediaMetadata != null ? mediaMetadata.getDescription() : this.mediaConfig.getDescription();
        Uri poster = mediaMetadata != null ? mediaMetadata.getPoster() : this.mediaConfig.getPosters().length >= 1 ? Uri.parse(this.mediaConfig.getPosters()[0]) : null;
        MediaMetadata metadata = new MediaMetadata.Builder().setArtworkUri(poster).setTitle(title).setDisplayTitle(title).setDescription(description).setExtras(mediaBundle).build();
        mediaItem = mediaItem.buildUpon().setMediaMetadata(metadata).build();
        // Clipping applies only when startTimeMs is below durationMs, startTimeMs or endTimeMs is
        // positive, and clipped is set. An end of 0 or less, or Integer.MAX_VALUE or more, means
        // end of source. For example, start 10000, end 0 and duration 60000 clip from 10000 to the
        // end. With durationMs 0 nothing is clipped.
        long vi = sessionInfo.initParams.startTimeMs;
        if (vi < durationMs && (vi > 0 || sessionInfo.initParams.endTimeMs > 0)) {
            vi = Math.max(vi, 0);
            long vo = sessionInfo.initParams.endTimeMs > 0 && sessionInfo.initParams.endTimeMs < Integer.MAX_VALUE ?
                    sessionInfo.initParams.endTimeMs : C.TIME_END_OF_SOURCE;
            if (sessionInfo.initParams.clipped) {
                mediaItem = mediaItem.buildUpon().setClippingConfiguration(
                        new MediaItem.ClippingConfiguration.Builder().setStartPositionMs(vi).setEndPositionMs(vo).build()
                ).build();
            }
        }
        // Speed and playWhenReady are set before prepare. seekToResumePoint then seeks and may
        // change playWhenReady again, for example to pause for auto-resume.
        player.setPlaybackSpeed(sessionInfo.playbackSpeed);
        player.setPlayWhenReady(sessionInfo.initParams.autoplay);
        player.setMediaItem(mediaItem);
        player.prepare();
        seekToResumePoint(new PlaybackPosition());
    }

    /**
     * Message 101 carries newSession as a Boolean in obj, which handleMessage unboxes for
     * notifyLoaded.
     */
    private void sendPrepareMessage(boolean newSession) {
        handler.obtainMessage(101, newSession).sendToTarget();
    }

    /**
     * Decodes the Base64 subtitle data and posts the parsed entries to the caption listener.
     */
    public final void handleSubtitleData(String subtitleData) throws UnsupportedEncodingException, JSONException {
        // NO_WRAP matches input without line breaks. The decoded bytes are read as UTF-8 before
        // Logger2.parseSubtitles splits them into entries.
        byte[] decoded = Base64.decode(subtitleData, Base64.NO_WRAP);
        String subtitles = new String(decoded, "UTF-8");

        SubtitleEntry[] parsedSubtitleCues = Logger2.parseSubtitles(subtitles);
        // If parsing yields no entries, nothing is posted and the caption listener is not called.
        if (parsedSubtitleCues.length == 0) {
            return;
        }
        // Posting to the main handler means the caption listener always receives entries on the
        // main thread, even when this runs elsewhere.
        handler.post(() -> notifyCaptionCues(parsedSubtitleCues));
    }

    /**
     * Message codes are: 1 load error, 2 restart playback, 101 loaded, 102 buffering change, 103
     * playback error, 104 tracks changed, 105 player state, 106 ended, 107 speed, 108 player error
     * still to be routed, 109 timeline, 110 seek. Unknown codes return false. Every other code is
     * consumed, even when its work is skipped.
     */
    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            // Message 2 restarts playback unless stop or release has run. Any Exception or
            // NoClassDefFoundError becomes a load error posted as message 1.
            // UnsupportedDrmException with reason 1 maps to 1251, any other reason to 6151, and
            // anything else to 6101.
            if (what == 2) {
                if (!stopped && !released) {
                    try {
                        restartPlayback();
                        return true;
                    } catch (Exception | NoClassDefFoundError e) {
                        String exceptionStacktrace = Log.getStackTraceString(e);
                        Logger2.logError(TAG, exceptionStacktrace);
                        LoadError loadError = new LoadError("startFail", -1, null, exceptionStacktrace);
                        int errorCode;
                        if (e instanceof UnsupportedDrmException) {
                            if (((UnsupportedDrmException) e).reason == 1) {
                                errorCode = 1251;
                            } else {
                                errorCode = 6151;
                            }
                        } else {
                            errorCode = 6101;
                        }
                        PlaybackError playbackError = new PlaybackError(errorCode, ErrorMessages.getMessage(errorCode), loadError);
                        handler.obtainMessage(1, playbackError).sendToTarget();
                        return true;
                    }
                }
                // When stopped or released, the restart is skipped but the message still counts as
                // handled.
                Logger2.log(TAG, "stopped or released, skip start");
                return true;
            }
            switch (what) {
                case 101: {
                    if (stopped) {
                        break;
                    }
                    // After the loaded message, later player errors count as playback errors,
                    // since case 108 now routes them to 103 instead of 1.
                    errorReported = true;
                    notifyLoaded(((Boolean) message.obj).booleanValue());
                    // Subtitle data sent with the session is decoded once, after the loaded
                    // callbacks. A decode or parse failure is only logged.
                    String subtitleData = sessionInfo.subtitleData;
                    if (subtitleData != null) {
                        try {
                            handleSubtitleData(subtitleData);
                        } catch (JSONException | UnsupportedEncodingException e) {
                            Logger2.logError(TAG, Log.getStackTraceString(e));
                        }
                        return true;
                    }
                    break;
                }
                // Buffering changes posted by PlayerListener are consumed here without any further
                // action.
                case 102:
                    break;
                case 103:
                    if (stopped) {
                        break;
                    }
                    reportError((PlaybackError) message.obj);
                    return true;
                case 104:
                    try {
                        // obj must be a Pair of available and selected Track arrays. A wrong type
                        // is logged instead of crashing the main thread.
                        Pair pair = (Pair) message.obj;
                        notifyTracksChanged((Track[]) pair.first, (Track[]) pair.second);
                    } catch (ClassCastException e) {
                        Logger2.logError(TAG, Log.getStackTraceString(e));
                    }
                    return true;
                case 105:
                    // arg1 is non-zero when playWhenReady is true, and arg2 holds the Player state
                    // constant.
                    notifyPlayerState(message.arg1 != 0, message.arg2);
                    return true;
                case 106:
                    if (stopped) {
                        break;
                    }
                    notifyMediaEnded();
                    return true;
                case 107:
                    notifySpeedChanged(((Float) message.obj).floatValue());
                    return true;
                // A player error from the error receiver is reported as a load error before the
                // first loaded message and as a playback error after it, based on errorReported.
                case 108:
                    Logger2.logError(TAG, "exo error");
                    if (!errorReported) {
                        handler.obtainMessage(1, message.obj).sendToTarget();
                    } else {
                        handler.obtainMessage(103, message.obj).sendToTarget();
                    }
                    return true;
                case 109: {
                    // obj is a Pair of the wrapped timeline and the boxed change reason.
                    Pair pair = (Pair) message.obj;
                    notifyTimelineChanged((VdoTimeLine) pair.first, ((Integer) pair.second).intValue());
                    return true;
                }
                case 110:
                    // obj is the boxed position in milliseconds after a seek.
                    for (VdoPlayer.PlaybackEventListener lis : listeners) {
                        lis.onSeekTo((Long) message.obj);
                    }
                    return true;
                default:
                    return false;
            }
        } else if (!stopped && !errorReported) {
            errorReported = true;
            reportLoadError((PlaybackError) message.obj);
        }
        return true;
    }

    @Override
    public void addPlaybackEventListener(VdoPlayer.PlaybackEventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removePlaybackEventListener(VdoPlayer.PlaybackEventListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public long getDuration() {
        // These position getters return 0 when there is no player.
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentTime() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getBufferedTime() {
        return player != null ? player.getBufferedPosition() : 0;
    }

    @Override
    public boolean getPlayWhenReady() {
        if (player != null) {
            return player.getPlayWhenReady();
        }
        // With no player, this falls back to the session's autoplay setting, and to false when
        // there is no session.
        return this.sessionInfo != null && this.sessionInfo.initParams.autoplay;
    }

    @Override
    public float getPlaybackSpeed() {
        if (player != null) {
            return player.getPlaybackParameters().speed;
        } else {
            return 1.0f;
        }
    }

    @Override
    public boolean isSpeedControlSupported() {
        return true;
    }

    @Override
    public int getPlaybackState() {
        // Maps Player states to the SDK's values: READY gives 3, BUFFERING 2 and ENDED 4. IDLE, or
        // no player at all, gives 1.
        if (player != null) {
            switch (player.getPlaybackState()) {
                case Player.STATE_READY:
                    return 3;
                case Player.STATE_BUFFERING:
                    return 2;
                case Player.STATE_ENDED:
                    return 4;
            }
        }
        return 1;
    }

    @Override
    public Track[] getSelectedTracks() {
        return querySelectedTracks();
    }

    @Override
    public Track[] getAvailableTracks() {
        return queryAvailableTracks();
    }

    @Override
    public long getCurrentLiveOffset() {
        // Unlike the getters above, these calls go straight to the player and need it to be
        // non-null.
        return player.getCurrentLiveOffset();
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        return player.isCurrentMediaItemLive();
    }

    @Override
    public boolean isCurrentWindowDynamic() {
        return player.isCurrentMediaItemDynamic();
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        return player.isCurrentMediaItemSeekable();
    }

    @Override
    public void seekToDefaultPosition() {
        player.seekToDefaultPosition();
    }

    /**
     * Records a seekStart event with the target in whole seconds, for example 125400 ms as 125. It
     * then seeks and, when the session has a media id, stores the new position on the worker
     * thread. sessionInfo must be set.
     */
    @Override
    public void seekTo(long position) {
        try {
            if (eventLogger != null) {
                int target = (int) position / 1000;
                JSONObject data = new JSONObject();
                data.put("target", target);
                eventLogger.recordEventWithData("seekStart", data.toString());
            }
        } catch (Exception e) {
            String exceptionStacktrace = Log.getStackTraceString(e);
            Logger2.logError(TAG, exceptionStacktrace);
        }
        if (player == null) {
            return;
        }
        player.seekTo(position);
        if (!Logger2.isEmpty(sessionInfo.initParams.mediaId)) {
            final long seekPosition = player.getCurrentPosition();
            workerHandler.post(() -> updateResumePosition(seekPosition));
        }
    }

    @Override
    public VdoTimeLine getCurrentTimeline() {
        // Each call wraps the player's current timeline in a new TimelineWrapper.
        return new TimelineWrapper(player.getCurrentTimeline());
    }

    @Override
    public boolean isAdaptive() {
        return isAdaptiveMode();
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return player.getCurrentMediaItemIndex();
    }

    @Override
    public MediaInfo getCurrentMedia() {
        return currentMedia;
    }

    @Override
    public Object getPlaybackProperty(String key) {
        return getTrackingValue(key);
    }

    @Override
    public void searchInSelectedSubtitle(String searchQuery, SubtitleSearchListener searchListener) {
        // The index counts only caption tracks in the available list and is then used as an index
        // into captions, so both lists must be in the same order. If the index is past the end of
        // captions, the listener gets no call.
        int selectedCaptionIndex = getSelectedCaptionIndex();
        if (selectedCaptionIndex < 0) {
            searchListener.onError(SubtitleSearchListener.Error.CAPTION_NOT_SELECTED);
        } else if (selectedCaptionIndex < captions.size()) {
            String subtitleURL = captions.get(selectedCaptionIndex).getUrl();
            searchSubtitles(subtitleURL, searchQuery, searchListener);
        }
    }

    @Override
    public void setSelectedTracks(Track[] tracks) {
        // A null or empty array changes nothing and records no event.
        if (tracks == null || tracks.length == 0) {
            return;
        }
        // Only the first caption-type track in the array decides the visibility event.
        // DISABLE_CAPTIONS always records false, and any other caption track records true only
        // when captions were hidden.
        for (Track track : tracks) {
            if (track.type == 3) {
                if (eventLogger != null) {
                    if (track == Track.DISABLE_CAPTIONS) {
                        eventLogger.recordEventWithData("captionVisibilityFalse", "");
                        captionVisible = false;
                    } else if (!captionVisible) {
                        eventLogger.recordEventWithData("captionVisibilityTrue", "");
                        captionVisible = true;
                    }
                }
                break;
            }
        }
        // Each track is selected on its own. A NullPointerException for one is logged and the
        // remaining tracks are still applied.
        for (Track track : tracks) {
            try {
                selectTrack(track);
            } catch (NullPointerException e) {
                String exceptionStacktrace = Log.getStackTraceString(e);
                Logger2.logError(TAG, exceptionStacktrace);
            }
        }
    }

    @Override
    public void retry() {
        if (player != null) {
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void setAutoResumeCallback(AutoResumeCallback callback) {
        autoResumeCallback = callback;
    }

    @Override
    public void stop() {
        stopped = true;
        if (player != null && player instanceof ExoPlayer) {
            setPlayWhenReady(false);
        }
        if (adbMonitor != null) {
            adbMonitor.stopPolling();
        }
        if (player != null) {
            player.removeListener(playerListener);
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(errorReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(statsReceiver);
        sessionInfo = null;
        mediaId = null;
        playbackToken = null;
        contentId = null;
        durationMs = 0;
        currentMedia = null;
        captions.clear();
        totalPlayed = 0;
        totalCovered = 0;
        prepareRequested = false;
        errorReported = false;
    }

    @Override
    public void release() {
        // Only sets the flag. handleMessage and the error receiver check it to skip restarts and
        // code 6121.
        released = true;
    }

    @Override
    public void load(VdoInitParams initParams) {
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (player == null){
            return;
        }
        if (player instanceof MediaController
                && ((MediaController) player).isConnected()
                && player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Added to the player in attachPlayerListener and removed in stop. clearState nulls it.
     */
    private Player.Listener playerListener = new PlayerListener(this);

    private void notifyVideoSize(VideoSize videoSize) {
        // Sizes equal to VideoSize.UNKNOWN, or with zero width or height, are dropped.
        // videoSizeListenerRef must be set before this runs.
        WeakReference videoSizeListenerRef = this.videoSizeListenerRef;
        PlaybackCallbacks.SizeCallback videoSizeListener = (PlaybackCallbacks.SizeCallback) videoSizeListenerRef.get();
        if (videoSize != VideoSize.UNKNOWN && videoSize.width > 0 && videoSize.height > 0 && videoSizeListener != null) {
            videoSizeListener.onVideoSize(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio);
        }
    }

    /**
     * Called by PlayerListener on each STATE_READY. startPlayback makes sure only the first call
     * in a session sends the loaded message.
     */
    public static void triggerStart(BasePlayer basePlayer) {
        basePlayer.startPlayback(true);
    }

    /**
     * Snapshots the current track selection so that prepareMedia builds on it. A new session
     * clears the surface and media items and prepares fresh media, and then waits for STATE_READY
     * to send the loaded message. A reused session keeps its media and sends the loaded message at
     * once with newSession false, which skips onLoadedTracks.
     */
    private void restartPlayback() {
        if (sessionInfo == null) {
            return;
        }
        saveTrackParameters();
        if (!sessionInfo.reuseSession) {
            player.clearVideoSurface();
            player.clearMediaItems();
            prepareMedia();
        }
        attachPlayerListener();
        if (sessionInfo.reuseSession) {
            startPlayback(false);
        }
    }

    private void attachPlayerListener() {
        // The player does not repeat the current state to a new listener, so when it is already
        // READY the video size and surface are handled here instead of by PlayerListener's READY
        // branch.
        player.addListener(playerListener);
        if (player.getPlaybackState() == Player.STATE_READY) {
            notifyVideoSize(player.getVideoSize());
            player.setVideoSurfaceView(surfaceView);
        }
    }

    /**
     * Lists supported tracks. It skips tracks that isTrackSupported rejects, captions with a null
     * label, video without a positive bitrate, and video that PlayerUtils.isFormatSupported
     * rejects. groupIndex counts every group, so it matches the group's position in getGroups.
     */
    private Track[] queryAvailableTracks() {
        if (player == null) {
            return new Track[0];
        }
        ArrayList<Track> list = new ArrayList<>();
        ImmutableList<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        int groupIndex = 0;
        for (Tracks.Group group : groups) {
            TrackGroup trackGroup = group.getMediaTrackGroup();
            int trackType = group.getType();
            String groupId = trackGroup.id;
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                if (!group.isTrackSupported(trackIndex, true)) {
                    continue;
                }
                Format format = trackGroup.getFormat(trackIndex);
                if (trackType == C.TRACK_TYPE_TEXT && format.label == null) {
                    continue; // caption track whose label is null
                }
                if (trackType == C.TRACK_TYPE_VIDEO && format.bitrate <= 0) {
                    continue; // video track without a bitrate
                }
                Track track = Logger2.buildTrack(groupIndex, groupId, trackIndex, trackType, format);
                if (trackType == C.TRACK_TYPE_VIDEO && !PlayerUtils.INSTANCE.isFormatSupported(context, format)) {
                    continue;
                }
                list.add(track);
            }
            groupIndex++;

        }
        return list.toArray(new Track[0]);
    }

    /**
     * Uses the same filters as queryAvailableTracks, except the isFormatSupported check, and only
     * for selected tracks. Groups come out of a HashMap, so their order in the result need not
     * follow getGroups.
     */
    private Track[] querySelectedTracks() {
        if (player == null) {
            return new Track[0];
        }
        ArrayList<Track> list = new ArrayList<>();
        ImmutableList<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        Map<Integer, Tracks.Group> selectedTrackGroups = new HashMap<>();

        int index = 0;
        for (Tracks.Group group : groups) {
            if (group.isSelected()) {
                selectedTrackGroups.put(index, group);
            }
            index++;
        }

        for (Map.Entry<Integer, Tracks.Group> entry : selectedTrackGroups.entrySet()) {
            TrackGroup trackGroup = entry.getValue().getMediaTrackGroup();
            int type = entry.getValue().getType();
            String groupId = trackGroup.id;
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                if (!entry.getValue().isTrackSelected(trackIndex)) {
                    continue;
                }
                Format format = trackGroup.getFormat(trackIndex);
                if (type == C.TRACK_TYPE_TEXT && format.label == null) {
                    continue;
                }
                if (type == C.TRACK_TYPE_VIDEO && format.bitrate <= 0) {
                    continue;
                }
                Track track = Logger2.buildTrack(entry.getKey(), groupId, trackIndex, type, format);
                list.add(track);
            }
        }
        return list.toArray(new Track[0]);
    }

    /**
     * Finds the first selected caption track and returns its position among the available caption
     * tracks, using Track.equals. It returns -1 when no caption is selected or the selected one is
     * not available.
     */
    private int getSelectedCaptionIndex() {
        Track[] availableCaptionTracks = getAvailableTracks();
        Log.i(TAG, availableCaptionTracks.length + " tracks available");
        List<Track> captionTracksList = new ArrayList<>();
        for (Track track : availableCaptionTracks) {
            if (track.type == 3) {
                captionTracksList.add(track);
            }
        }
        Track[] selectedTracks = getSelectedTracks();
        Track selectedCaptionTrack = null;
        for (Track track : selectedTracks) {
            if (track.type == 3) {
                selectedCaptionTrack = track;
                break;
            }
        }
        if (selectedCaptionTrack != null) {
            for (int i = 0; i < captionTracksList.size(); i++) {
                if (captionTracksList.get(i).equals(selectedCaptionTrack)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Each search runs on its own thread so that loading the subtitle file does not block the
     * caller. Results come back on the main thread.
     */
    private void searchSubtitles(String url, String searchString, SubtitleSearchListener searchListener) {
        Thread thread = new Thread(() -> searchSubtitleCues(url, searchListener, searchString));
        thread.start();
    }

    /**
     * Loads the subtitle file at the given path (or a cached copy of it) and reports every cue
     * whose text contains the search string, ignoring case.
     *
     * @param path local file path or http(s) url of the subtitle file
     */

    void searchSubtitleCues(String path, SubtitleSearchListener searchListener, String searchString) {
        SubtitleTrack subtitleTrack;
        List<SubtitleCue> cues = new ArrayList<>();

        if (!subtitleCache.containsKey(path)) {
            try {
                URL url;
                if (!path.contains("https://") && !path.contains("http://")) {
                    url = new URL("file://" + path);
                } else {
                    url = new URL(path);
                }
                InputStream subtitleSourceStream = url.openStream();
                subtitleTrack = new SubtitleParser().parse(subtitleSourceStream);
            } catch (Exception e) {
                Logger2.log(TAG, "Subtitle parser failed with msg:" + e.getMessage());
                new Handler(Looper.getMainLooper()).post(() -> reportSearchError(e, searchListener));
                return;
            }

            cues.addAll(subtitleTrack.getCues());
            subtitleCache.put(path, subtitleTrack);
        } else {
            // On a cache hit, the cues of the stored SubtitleTrack are reused without reading the
            // file again.
            if (subtitleCache != null && subtitleCache.get(path) != null) {
                SubtitleTrack subtitleTrackOb = subtitleCache.get(path);
                if (subtitleTrackOb != null) {
                    cues.addAll(subtitleTrackOb.getCues());
                }
            }
        }

        // Matches are copied with SubtitleCue's copy constructor, so the listener gets new objects
        // instead of the cached cues.
        List<SubtitleCue> subtitleCues = new ArrayList<>();
        for (SubtitleCue cue : cues) {
            // Matching ignores case by lowercasing both sides in the default locale, and cues with
            // null text are skipped. An empty search string matches every cue that has text.
            if (cue.getText() != null && cue.getText().toLowerCase().contains(searchString.toLowerCase())) {
                subtitleCues.add(new SubtitleCue(cue));
            }
        }

        new Handler(Looper.getMainLooper()).post(() -> deliverSearchResults(searchListener, subtitleCues));
    }

    /**
     * UnknownHostException maps to NETWORK_ERROR and MalformedURLException to INVALID_FILE_URL.
     * Any other failure, parse errors included, maps to UNABLE_TO_PARSE_CAPTION_FILE.
     */
    static void reportSearchError(Exception e, SubtitleSearchListener searchListener) {
        if (e instanceof UnknownHostException) {
            searchListener.onError(SubtitleSearchListener.Error.NETWORK_ERROR);
        } else if (e instanceof MalformedURLException) {
            searchListener.onError(SubtitleSearchListener.Error.INVALID_FILE_URL);
        } else {
            searchListener.onError(SubtitleSearchListener.Error.UNABLE_TO_PARSE_CAPTION_FILE);
        }
    }

    static void deliverSearchResults(SubtitleSearchListener searchListener, List<SubtitleCue> matchedLines) {
        searchListener.onResult(matchedLines);
    }

    private void seekToResumePoint(PlaybackPosition position) {
        // Runs under stateLock so that it does not interleave with updateResumePosition on the
        // worker thread. It picks a resume position from the store, the server position, the init
        // params and sessionInfo.startPosition, then seeks and sets playWhenReady.
        synchronized (stateLock) {
            if (sessionInfo == null) {
                return;
            }
            int storedResumePosition = -1;
            long resumePositionMillis;
            int fetchedResumePosition;
            ResumeSource resumeSource = ResumeSource.NONE;
            try {
                // mediaId comes from playbackInfo when that is present, otherwise from the init
                // params. If decoding playbackInfo fails, mediaId keeps its previous value.
                mediaId = sessionInfo.initParams.playbackInfo == null ? sessionInfo.initParams.mediaId : Logger2.mediaIdFromPlaybackInfo(sessionInfo.initParams.playbackInfo);
            } catch (UnsupportedEncodingException | JSONException e) {
                String exceptionStacktrace = Log.getStackTraceString(e);
                Logger2.logError(TAG, exceptionStacktrace);
            }
            Pair<String, Date> resumeInfo = resumeStore.getStoredValue(mediaId);
            if (resumeInfo != null) {
                try {
                    String storedValue = resumeInfo.first;
                    Date storedDate = resumeInfo.second;
                    // The stored value must parse as an int. If it does not, the exception is
                    // swallowed and storedResumePosition stays -1.
                    fetchedResumePosition = Integer.parseInt(storedValue);
                    resumeSource = ResumeSource.CLIENT;
                    // A stored position older than endPosition milliseconds gives way to the
                    // server's startPosition. For example, with endPosition 3600000, a value
                    // stored two hours ago has an age of 7200000, so startPosition is used.
                    if (position.enabled) {
                        long startPosition = position.startPosition;
                        long endPosition = position.endPosition;
                        long age = System.currentTimeMillis() - storedDate.getTime();
                        if (endPosition != 0 && endPosition < age) {
                            fetchedResumePosition = (int) startPosition;
                            resumeSource = ResumeSource.SERVER;
                        }
                    }
                    storedResumePosition = fetchedResumePosition;
                } catch (Exception ignored) {

                }

            } else {
                // When nothing is stored yet, the store is seeded with the server start position,
                // or with 0 when the position is not enabled.
                int startPosition;
                if (position.enabled) {
                    startPosition = (int) position.startPosition;
                    resumeSource = ResumeSource.SERVER;
                } else {
                    startPosition = 0;
                    resumeSource = ResumeSource.NONE;
                }
                resumeStore.storePosition(mediaId, String.valueOf(startPosition));
                storedResumePosition = startPosition;
            }
            VdoInitParams params = sessionInfo.initParams;
            resumePositionMillis = params.resumeTimeMs;
            boolean clipped = params.clipped;
            long startTimeMs = params.startTimeMs;
            // Without clipping, a resumeTimeMs outside startTimeMs..endTimeMs falls back to
            // startTimeMs. For example, 90000 with a range of 0..60000 becomes 0.
            if (!clipped) {
                if (resumePositionMillis < startTimeMs || resumePositionMillis > params.endTimeMs) {
                    resumePositionMillis = startTimeMs;
                }
            } else if (startTimeMs >= 0 && params.endTimeMs > 0 && params.endTimeMs > startTimeMs && params.endTimeMs < Integer.MAX_VALUE) {
                storedResumePosition = 0; // skipping any other resume value when clipped.
            }

            // Precedence: a positive sessionInfo.startPosition wins. Next, a negative resumeTimeMs
            // uses the stored position only when auto-resume is on in the init params or the
            // player config, and 0 otherwise. Any other resumeTimeMs is used as given.
            int resumePositionSecondary = Math.max(sessionInfo.startPosition, 0);
            boolean resumeStoredPositionWhenSdkUnspecified = sessionInfo.initParams.isAutoResumeEnabled
                    || Boolean.TRUE.equals(getPlayerOptions().getPlayerConfig().getValues().getAutoResume());
            boolean usesStoredPosition = true;
            if (resumePositionSecondary > 0) {
                resumePositionMillis = resumePositionSecondary;
                resumeSource = sessionInfo.startPosition == 0 ? ResumeSource.SDK : ResumeSource.NONE;
                usesStoredPosition = false;
            } else if (resumePositionMillis < 0) {
                if (resumeStoredPositionWhenSdkUnspecified) {
                    resumePositionMillis = storedResumePosition;
                } else {
                    usesStoredPosition = false;
                    resumePositionMillis = 0;
                }
            } else {
                resumeSource = ResumeSource.SDK;
                usesStoredPosition = false;
            }

            Logger2.log(TAG, "resume to " + resumePositionMillis);

            // Outside streaming, a resume point within 5000 ms of durationMs restarts from 0. For
            // example, with a duration of 100000, 97000 leaves 3000 ms, so the seek goes to 0,
            // while 90000 is kept.
            if (sessionInfo.streaming || durationMs - resumePositionMillis > 5000) {
                player.seekTo(resumePositionMillis);
            } else {
                player.seekTo(0); // start from beginning on end of content
            }

            // When the stored position was used and is past 2000 ms with a callback set, playback
            // pauses and the callback is asked to resume. In every other case, the session's
            // playWhenReady applies.
            if (resumeStoredPositionWhenSdkUnspecified && usesStoredPosition) {
                if (resumePositionMillis > 2000 && autoResumeCallback != null) {
                    player.setPlayWhenReady(false);
                    autoResumeCallback.autoResumeVideo(resumePositionMillis);
                } else {
                    player.setPlayWhenReady(sessionInfo.playWhenReady);
                }
            } else {
                player.setPlayWhenReady(sessionInfo.playWhenReady);
            }
            // The resume source label goes to the event logger only when a known source gave a
            // non-zero position.
            if (resumeSource != ResumeSource.NONE && resumePositionMillis != 0) {
                eventLogger.setError(resumeSource.getLabel());
            }
        }
    }

    private void onLoadedTracks() {
        // Collects video tracks that pass isTrackSupported and have a bitrate, and splits them by
        // PlayerUtils.isFormatSupported into a supported list and a deduplicated unsupported set.
        // It caps the maximum video bitrate at the highest supported one and reports both lists
        // and all the bitrates. For example, with 500k, 1.2M and an unsupported 4M, the cap
        // becomes 1.2M, and the broadcast set holds all three.
        ArraySet<Track> trackList = new ArraySet<>();
        if (player == null) {
            return;
        }
        // A clipping event is recorded only when the init params have both a positive start and a
        // positive end. The clipped flag chooses which of the two event names is used.
        if (sessionInfo.initParams != null && sessionInfo.initParams.startTimeMs > 0 && sessionInfo.initParams.endTimeMs > 0) {
            if (sessionInfo.initParams.clipped) {
                eventLogger.recordEventWithData("clippingWithoutMarker", (String) null);
            } else {
                eventLogger.recordEventWithData("clippingWithMarker", (String) null);
            }
        }
        List<Track> fullList = new ArrayList<>();
        Set<Integer> videoBitrateSet = new HashSet<>();
        int groupIndex = 0;
        int maxVideoBitrate = 0;
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            TrackGroup trackGroup = group.getMediaTrackGroup();
            int type = group.getType();
            if (type == C.TRACK_TYPE_VIDEO) {
                String groupId = trackGroup.id;
                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    if (!group.isTrackSupported(trackIndex, true)) {
                        continue;
                    }
                    Format format = trackGroup.getFormat(trackIndex);
                    if (format.bitrate <= 0) {
                        continue;
                    }
                    Track track = Logger2.buildTrack(groupIndex, groupId, trackIndex, type, format);
                    videoBitrateSet.add(format.bitrate);
                    if (!PlayerUtils.INSTANCE.isFormatSupported(context, format)) {
                        trackList.add(track);
                        continue;
                    }
                    if (maxVideoBitrate < track.bitrate) {
                        maxVideoBitrate = track.bitrate;
                    }
                    fullList.add(track);
                }
            }
            groupIndex++;
        }
        if (maxVideoBitrate != 0) {
            trackSelectionParameters = trackSelectionParameters.buildUpon()
                    .setMaxVideoBitrate(maxVideoBitrate).build();
            player.setTrackSelectionParameters(trackSelectionParameters);
        }

        sendTrackEvents(fullList.toArray(new Track[0]), trackList.toArray(new Track[0]));
        broadcastAvailableBitrates(videoBitrateSet);
    }

    private void notifyLoaded(boolean newSession) {
        // Records the loaded event and notifies listeners only while a session is present. Track
        // analysis runs only for new sessions, not for reused ones.
        try {
            if (eventLogger != null) {
                JSONObject data = new JSONObject();
                data.put("newSession", newSession);
                eventLogger.recordEventWithData("loaded", data.toString());
            }
        } catch (Exception e) {
            String exceptionStacktrace = Log.getStackTraceString(e);
            Logger2.logError(TAG, exceptionStacktrace);
        }
        for (VdoPlayer.PlaybackEventListener lis : listeners) {
            if (sessionInfo != null) {
                lis.onLoaded(sessionInfo.initParams);
            }
        }
        if (newSession) {
            onLoadedTracks();
        }
    }

    private void notifyTimelineChanged(VdoTimeLine timeline, int reason) {
        for (VdoPlayer.PlaybackEventListener lis : listeners) {
            lis.onTimelineChanged(timeline, reason);
        }
    }

    private void notifyPlayerState(boolean playWhenReady, int playbackState) {
        for (VdoPlayer.PlaybackEventListener lis : listeners) {
            lis.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private void notifyTracksChanged(Track[] availableTracks, Track[] selectedTracks) {
        for (VdoPlayer.PlaybackEventListener lis : listeners) {
            lis.onTracksChanged(availableTracks, selectedTracks);
        }
    }

    private void notifySpeedChanged(float speed) {
        for (VdoPlayer.PlaybackEventListener lis : listeners) {
            lis.onPlaybackSpeedChanged(speed);
        }
    }

    private void notifyMediaEnded() {
        for (VdoPlayer.PlaybackEventListener lis : listeners) {
            if (sessionInfo != null) {
                lis.onMediaEnded(sessionInfo.initParams);
            }
        }
    }

    void notifyCaptionCues(SubtitleEntry[] cues) {
        // Called on the main thread through handler.post from handleSubtitleData. The listener is
        // skipped once its reference has been cleared.
        PlaybackCallbacks.WatermarkCallback captionListener = (PlaybackCallbacks.WatermarkCallback) captionListenerRef.get();
        if (captionListener != null) {
            captionListener.onWatermarks(cues);
        }
    }

    /**
     * Selects a new track based on the {@link Track#type}.
     * Video, audio and caption tracks are supported.
     *
     * @param track track to select
     */

    private void selectTrack(Track track) {
        // Does nothing until restartPlayback has loaded trackSelectionParameters from the player.
        if (player == null || trackSelectionParameters == null) {
            return;
        }
        int type;

        // DISABLE_CAPTIONS turns off the text track type. SET_ADAPTIVE removes video overrides and
        // both forcing flags, so the player goes back to adaptive video selection.
        if (track == Track.DISABLE_CAPTIONS) {
            trackSelectionParameters = trackSelectionParameters.buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build();
            player.setTrackSelectionParameters(trackSelectionParameters);
            return;
        } else if (track == Track.SET_ADAPTIVE) {
            trackSelectionParameters = trackSelectionParameters.buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                    .setForceHighestSupportedBitrate(false)
                    .setForceLowestBitrate(false)
                    .build();
            player.setTrackSelectionParameters(trackSelectionParameters);
            return;
        }

        // The group and track indexes come from the track id. The group itself is looked up by
        // type and groupId below, so the parsed group index is only checked to be non-negative.
        int groupIndex = Logger2.parseGroupIndex(track.id);
        int trackIndex = Logger2.parseTrackIndex(track.id);

        if (groupIndex < 0 || trackIndex < 0) {
            Logger2.logError(TAG, String.format(Locale.US, "bad index + [%d, %d]", groupIndex, trackIndex));
            return;
        }

        ImmutableList<Tracks.Group> groups = player.getCurrentTracks().getGroups();

        if (track.type == 2) {
            type = C.TRACK_TYPE_VIDEO;
        } else if (track.type == 1) {
            type = C.TRACK_TYPE_AUDIO;
        } else if (track.type == 3) {
            type = C.TRACK_TYPE_TEXT;
        } else {
            type = C.TRACK_TYPE_UNKNOWN;
        }

        Tracks.Group selectedTrack = groups.stream()
                .filter(e -> e.getMediaTrackGroup().type == type && e.getMediaTrackGroup().id.equals(track.groupId))
                .findFirst().orElse(null);

        if (selectedTrack != null && type != C.TRACK_TYPE_UNKNOWN) {
            // Clearing the type's overrides first keeps a single override per type. Re-enabling
            // the type undoes an earlier DISABLE_CAPTIONS when a caption track is chosen.
            trackSelectionParameters = trackSelectionParameters.buildUpon()
                    .clearOverridesOfType(type)
                    .setTrackTypeDisabled(type, false)
                    .addOverride(new TrackSelectionOverride(selectedTrack.getMediaTrackGroup(), trackIndex)).build();
            player.setTrackSelectionParameters(trackSelectionParameters);
            // A manual video choice stores a bitrate cap of the track's bitrate plus a step, which
            // prepareMedia uses when useSavedBitrate is TRUE. For example, choosing 1000000 out of
            // 500000, 1000000 and 2000000 stores 1050000, and choosing 2000000 stores 3000000.
            if (type == C.TRACK_TYPE_VIDEO) {
                Format currentBitrateFormat = selectedTrack.getMediaTrackGroup().getFormat(trackIndex);
                int currentBitrate = currentBitrateFormat.bitrate;
                int increment = pickBitrateStep(currentBitrate);
                CaptionPrefs.getInstance().setMaxBitrate(context, increment + currentBitrate);
            }
        }

    }

    private boolean isAdaptiveMode() {
        // Returns false while a forcing flag is set or the session's playbackFlags are active.
        // Otherwise playback counts as adaptive when two or more video tracks are selected at
        // once.
        if (trackSelectionParameters == null) {
            return false;
        }

        if (trackSelectionParameters.forceHighestSupportedBitrate || trackSelectionParameters.forceLowestBitrate) {
            return false;
        } else if (sessionInfo != null && sessionInfo.playbackFlags != null && sessionInfo.playbackFlags.isActive()) {
            return false;
        } else {
            int count = 0; // number of selected video tracks
            for (Track track : getSelectedTracks()) {
                if (track.type == 2) {
                    count++;
                    if (count > 1) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private void saveTrackParameters() {
        trackSelectionParameters = player.getTrackSelectionParameters();
    }

    private void scheduleProgressUpdates() {
        // Removing the runnable before posting it keeps a single progress loop running, even when
        // startPlayback runs for several sessions.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private int pickBitrateStep(int currentBitrate) {
        // The step is 1000000 when the current bitrate equals the highest available video bitrate,
        // and 50000 otherwise. If no video tracks are available, the maximum stays 0, so a current
        // bitrate of 0 also gets the larger step.
        Track[] availableTracks = queryAvailableTracks();
        int defaultBitrateStep = 50_000; // 50 kbps
        int maxBitrateStep = 1_000_000; // 1 mbps

        // Determine the highest bitrate available
        int maxBitrate = 0;
        for (Track track : availableTracks) {
            if (track.type == 2) {
                int bitrate = track.bitrate;
                if (bitrate > maxBitrate) {
                    maxBitrate = bitrate;
                }
            }
        }

        // Pick appropriate bitrate step based on the current bitrate
        if (currentBitrate == maxBitrate) {
            return maxBitrateStep;
        } else {
            return defaultBitrateStep;
        }
    }

    private Object getTrackingValue(String key) {
        // Only "totalCovered" and "totalPlayed" are known keys, returned as boxed longs from the
        // last stats broadcast. Any other key gives null.
        switch (key) {
            case "totalCovered":
                return totalCovered;
            case "totalPlayed":
                return totalPlayed;
        }
        return null;
    }

    private void broadcastAvailableBitrates(Set<Integer> bitrateSet) {
        // Sends the distinct video bitrates, supported or not, on the "action_playback_data"
        // action.
        Intent intent = new Intent("action_playback_data");
        intent.putExtra("available_bitrate_set", (Serializable) bitrateSet);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void createAndSendIntent(boolean isAdaptive) {
        // Uses the same "action_playback_data" action as the bitrate broadcast but a different
        // extra key. PlayerListener sends it after each track change.
        Intent intent = new Intent("action_playback_data");
        intent.putExtra("is_adaptive_playback", isAdaptive);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void updateResumePosition(long position) {
        // Runs on the worker thread under stateLock. For clipped media, the clip's start is added
        // so the stored position counts from the start of the full content. For example, 5000 ms
        // into a clip that starts at 30000 stores 35000. Logger2.shouldSavePosition decides
        // whether anything is stored.
        synchronized (stateLock) {
            if (sessionInfo == null) {
                return;
            }
            if (sessionInfo.initParams.clipped) { // position relative to entire content
                position += sessionInfo.initParams.startTimeMs;
            }

            if (Logger2.shouldSavePosition(position, durationMs)) {
                resumeStore.storePosition(sessionInfo.initParams.mediaId, "" + position);
            }
            // When the session's playbackFlags are active, the stored flag for the media id is
            // also set to false.
            PlaybackFlags flags = sessionInfo.playbackFlags;
            if (flags != null && flags.isActive()) {
                resumeStore.storeFlag(sessionInfo.initParams.mediaId, false);
            }
        }
    }

    private void startPlayback(boolean newSession) {
        // prepareRequested allows one loaded message and one progress loop per session. stop
        // resets it.
        if (!prepareRequested) {
            prepareRequested = true;
            sendPrepareMessage(newSession);
            scheduleProgressUpdates();
        }
    }

    private void reportError(PlaybackError error) {
        // The listener message comes from ErrorMessageProvider's map when it has the code,
        // otherwise from the error itself. Event logging failures are logged and do not stop
        // listener notification.
        try {
            if (eventLogger != null) {
                String deviceInfo = Logger2.getDeviceInfo(context);
                PlayerEventJson.reportError(eventLogger, deviceInfo, error);
            }
        } catch (Exception e) {
            String exceptionStacktrace = Log.getStackTraceString(e);
            Logger2.logError(TAG, exceptionStacktrace);
        }

        Map<Integer, ErrorInfo> errorMap = ErrorMessageProvider.getInstance(context).getErrorMap();
        String errorDesc;
        if (errorMap.containsKey(error.code)) {
            errorDesc = errorMap.get(error.code).getMessage();
        } else {
            errorDesc = error.message;
        }

        for (VdoPlayer.PlaybackEventListener lis : listeners) {
            if (sessionInfo != null) {
                lis.onError(sessionInfo.initParams, new ErrorDescription(error.code, errorDesc, error.loadError.errorCode));
            }
        }
    }

    /**
     * Reports a load error to the event logger and notifies listeners via onLoadError.
     *
     * @param error The PlaybackError object containing error details.
     */

    private void reportLoadError(PlaybackError error) {
        // Unlike reportError, the listeners always get the error's own message, and only JSON or
        // null-pointer failures in event logging are caught.
        try {
            if (eventLogger != null) {
                String deviceInfo = Logger2.getDeviceInfo(context);
                PlayerEventJson.reportLoadError(eventLogger, "VdoExo", deviceInfo, error);
            }
        } catch (JSONException | NullPointerException e) {
            String exceptionStacktrace = Log.getStackTraceString(e);
            Logger2.logError(TAG, exceptionStacktrace);
        }
        for (VdoPlayer.PlaybackEventListener lis : listeners) {
            if (sessionInfo != null) {
                lis.onLoadError(sessionInfo.initParams, new ErrorDescription(error.code, error.message, error.loadError.errorCode));
            }
        }
    }

    private final BroadcastReceiver statsReceiver = new BroadcastReceiver() {
        // Keeps the play totals and the enforcement flag up to date for getTrackingValue and the
        // retry decisions in errorReceiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("action_vdo_tc_tp".equals(action)) {
                    totalPlayed = intent.getLongExtra("vdo_total_played", 0);
                    totalCovered = intent.getLongExtra("vdo_total_covered", 0);
                } else if ("enf_blocked_action".equals(action)) {
                    enforcementBlocked = intent.getBooleanExtra("enf_blocked", false);
                }
            }
        }
    };

    private final BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        // Maps each broadcast ExoPlaybackException through the subclass. Codes 2036 and 2039 ask
        // for a metadata retry. Listed DRM codes get one retry at L3 before anything has played.
        // Other retryable codes get one plain retry. Everything else is posted as message 108 for
        // routing.
        @Override
        public void onReceive(Context context, Intent data) {
            if (data != null) {
                ExoPlaybackException exception = (ExoPlaybackException) data.getSerializableExtra("vdo_playback_exception");
                PlaybackError playbackError = mapPlaybackError(exception);
                // After release, code 6121 is ignored. Every other code is still processed.
                if (!released || playbackError.code != 6121) {

                    // For these two codes, a retry request is broadcast with a metadata endpoint
                    // that depends on whether sessionInfo.metadata is JSON, and nothing is
                    // reported. sessionInfo must still be set.
                    if (playbackError.code == 2036 || playbackError.code == 2039) {
                        Intent intent = new Intent("vdo-action-retry-playback");
                        if (PlayerUtils.INSTANCE.isJson(sessionInfo.metadata)) {
                            intent.putExtra("retry-meta-end-point", "/api/meta/");
                        } else {
                            intent.putExtra("retry-meta-end-point", "/api/meta/o/");
                        }
                        intent.putExtra("error", playbackError);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        return;
                    }
                    // If the metadata's retry codes cannot be read, the list stays empty, which
                    // rules out the DRM retry.
                    ArrayList<Integer> drmCodes = new ArrayList<>();
                    try {
                        drmCodes = mediaConfig.getRetryCodes();
                    } catch (Exception e) {
                        String exceptionStacktrace = Log.getStackTraceString(e);
                        Logger2.logError(TAG, exceptionStacktrace);
                    }
                    // The DRM retry requires that nothing has played, enforcement is not blocked,
                    // the code is in the metadata's retry list and the level is still L1. The
                    // error is logged, the level drops to L3 and the media is prepared again.
                    if ((0 == totalPlayed) && !enforcementBlocked && drmCodes.contains(playbackError.code) && playerStatus == PlayerUtils.SecurityLevel.L1) {
                        // retry
                        forwardError(playbackError);
                        playerStatus = PlayerUtils.SecurityLevel.L3;
                        try {
                            // A failure while preparing again becomes a load error with the same
                            // code mapping as message 2, posted as message 1.
                            prepareMedia();
                        } catch (Exception e) {
                            String exceptionStacktrace = Log.getStackTraceString(e);
                            Logger2.logError(TAG, exceptionStacktrace);
                            LoadError loadError = new LoadError("retryfail", -1, null, exceptionStacktrace);
                            int errorCode = toErrorCode(e);
                            PlaybackError playbackError1 = new PlaybackError(errorCode, ErrorMessages.getMessage(errorCode), loadError);
                            handler.obtainMessage(1, playbackError1).sendToTarget();
                        }
                    } else {
                        // Before anything has played, the metadata's DRM codes are removed from
                        // the generic retryable list, so they are reported instead of retried
                        // plainly. For example, a DRM code that failed the L1 check above goes to
                        // message 108.
                        ArrayList<Integer> errorCodes = new ArrayList<>(Arrays.asList(ErrorCodes.RETRYABLE_ERROR_CODES));
                        if (0 == totalPlayed) {
                            errorCodes.removeAll(drmCodes);
                        }
                        // A code outside the list, or a second failure before STATE_READY
                        // re-enables retries, is posted for routing. Otherwise a single plain
                        // retry runs.
                        if (!retryEnabled || !errorCodes.contains(playbackError.code)) {
                            handler.obtainMessage(108, playbackError).sendToTarget();

                        } else {
                            retryEnabled = false;
                            forwardError(playbackError);
                            retry();
                        }
                    }
                }
            }
        }

        // Uses the same mapping as message 2: reason 1 of UnsupportedDrmException gives 1251, any
        // other reason 6151, and any other exception 6101.
        private int toErrorCode(Exception e) {
            int errorCode;
            if (e instanceof UnsupportedDrmException) {
                if (((UnsupportedDrmException) e).reason == 1) {
                    errorCode = 1251;
                } else {
                    errorCode = 6151;
                }
            } else {
                errorCode = 6101;
            }
            return errorCode;
        }
    };

    public abstract PlaybackError mapPlaybackError(ExoPlaybackException exception);

    /**
     * Posts progress and buffering updates every 500 ms.
     * Notifies listeners when the current or buffered time changes.
     */

    private Runnable progressRunnable = new Runnable() {
        // Last values sent to listeners, starting at 0, so a first reading of 0 produces no
        // callback.
        long reportedTime = 0; // in milliseconds
        long bufferedTime = 0; // in milliseconds

        @Override
        public void run() {
            long currentTime = getCurrentTime();
            long buffered = getBufferedTime();
            if (currentTime != reportedTime) {
                for (VdoPlayer.PlaybackEventListener lis : listeners) {
                    lis.onProgress(currentTime);
                }
            }
            if (buffered != bufferedTime) {
                for (VdoPlayer.PlaybackEventListener lis : listeners) {
                    lis.onBufferUpdate(buffered);
                }
            }
            reportedTime = currentTime;
            bufferedTime = buffered;
            // Posts itself again every 500 ms on the main handler until clearState removes it.
            handler.postDelayed(progressRunnable, 500);
        }
    };

    private void sendTrackEvents(Track[] supportedTracks, Track[] unSupportedTracks) {
        // Passes each video track to the event logger marked "yes" or "no" for support. A failure
        // is logged and ends the loop.
        try{
            if (eventLogger != null) {
                for (Track track : supportedTracks) {
                    sendTrackInfo(track, "yes");
                }

                for (Track selectedTrack : unSupportedTracks) {
                    sendTrackInfo(selectedTrack, "no");
                }
            }

        } catch (Exception e) {
            String exceptionStacktrace = Log.getStackTraceString(e);
            Logger2.logError(TAG, exceptionStacktrace);
        }

    }

    private void sendTrackInfo(Track track, String supported) {
        // Builds one JSON object per track with type, codec, size and support, and passes it to
        // eventLogger.setSource.
        try {
            JSONObject trackJsonObject = new JSONObject();
            trackJsonObject.put("type", track.type);
            trackJsonObject.put("codec", track.codec);
            trackJsonObject.put("height", track.height);
            trackJsonObject.put("width", track.width);
            trackJsonObject.put("supported", supported);
            eventLogger.setSource(trackJsonObject.toString());
        } catch (JSONException e) {
            Logger2.logError(TAG, "Error while adding track to JSONArray: " + e.getMessage());
        }
    }

    private void forwardError(PlaybackError playbackError) {
        // Rebuilds the load error with an extra true argument and records it before a retry.
        // Listeners are not notified, since the retry may still succeed.
        try {
            LoadError originalError = playbackError.loadError;
            LoadError loadError = new LoadError(originalError.name, originalError.errorCode, originalError.url, originalError.desc, true);
            int code = playbackError.code;
            String message = playbackError.message;
            playbackError = new PlaybackError(code, message, loadError);
            if (eventLogger != null) {
                String deviceInfo = Logger2.getDeviceInfo(context);
                PlayerEventJson.reportError(eventLogger, deviceInfo, playbackError);
            }
        } catch (Exception e) {
            String exceptionStacktrace = Log.getStackTraceString(e);
            Logger2.logError(TAG, exceptionStacktrace);
        }
    }

    @Override
    public void onAdbEnabled() {
        LoadError error = new LoadError("adb", -1, null, null);
        PlaybackError playbackError = new PlaybackError(1202, ErrorMessages.getMessage(1202), error);
        handler.obtainMessage(103, playbackError).sendToTarget();
        handler.post(() -> release());
    }

    /**
     * Returns whether the exception or one of its causes is a surface error raised from setSurface.
     */
    public static boolean isSetSurfaceError(RuntimeException e) {
        // Walks the whole cause chain. A match needs an IllegalStateException or
        // IllegalArgumentException whose message contains "setSurface".
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof IllegalStateException || cause instanceof IllegalArgumentException) {
                String message = cause.getMessage();
                if (message != null && message.contains("setSurface")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * These static accessors give PlayerListener access to BasePlayer's private state and methods
     * from the same package.
     */
    public static int readPlaybackState(BasePlayer basePlayer) {
        return basePlayer.playbackState;
    }

    public static void writePlaybackState(BasePlayer basePlayer, int playbackState) {
        basePlayer.playbackState = playbackState;
    }

    public static WeakReference getPlayerRef(BasePlayer basePlayer) {
        return basePlayer.playerRef;
    }

    public static Player getPlayer(BasePlayer basePlayer) {
        return basePlayer.player;
    }

    public static SurfaceView getSurfaceView(BasePlayer basePlayer) {
        return basePlayer.surfaceView;
    }

    public static void setRetryEnabled(BasePlayer basePlayer, boolean retryEnabled) {
        basePlayer.retryEnabled = retryEnabled;
    }

    public static Track[] queryAvailableTracksOf(BasePlayer basePlayer) {
        return basePlayer.queryAvailableTracks();
    }

    public static Track[] querySelectedTracksOf(BasePlayer basePlayer) {
        return basePlayer.querySelectedTracks();
    }

    public static void forwardTrackSelect(BasePlayer basePlayer, Track track) {
        basePlayer.selectTrack(track);
    }

    public static boolean isAdaptiveOf(BasePlayer basePlayer) {
        return basePlayer.isAdaptiveMode();
    }

    public static void forwardAdaptive(BasePlayer basePlayer, boolean isAdaptive) {
        basePlayer.createAndSendIntent(isAdaptive);
    }

    public static void forwardVideoSize(BasePlayer basePlayer, VideoSize videoSize) {
        basePlayer.notifyVideoSize(videoSize);
    }

}
