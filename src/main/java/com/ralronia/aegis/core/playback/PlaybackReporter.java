/*
 * Connects an ExoPlayer to a telemetry PlayerSession. Player and analytics callbacks record play,
 * pause, buffering, end, DRM, decoder and video-size events on the current session. Runnables on a
 * main-looper handler send periodic beats and stats, save resume positions and count played
 * seconds. onMediaItemTransition picks the session from SessionRegistry. The first READY state
 * calls onPlaybackStarted, which resets the counters and starts the tick (500 ms), report (15 s),
 * position (5 s) and stats (300 s) loops. A local broadcast receiver feeds adaptive-playback and
 * bitrate data into each beat, and dispose sends final stats and cancels the loops.
 */
package com.ralronia.aegis.core.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.PlaybackStats;
import androidx.media3.exoplayer.analytics.PlaybackStatsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.model.MediaSessionInfo;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.core.telemetry.SessionRegistry;

/**
 * Responsible for player integration related callbacks to providing the backend service state updates for reporting.
 */
public class PlaybackReporter implements Player.Listener, AnalyticsListener,
        PlaybackStatsListener.Callback, Handler.Callback {

    /**
     * Used for every LocalBroadcastManager call: registering and unregistering the receiver, and
     * sending the tick and error broadcasts.
     */
    private Context context;

    // set on onMediaItemTransition
    // not reset on null mediaItems, to allow report stop of last video
    private PlayerSession analyticsSession = null;
    private MediaItem mediaItem = null; // updated only here, to keep in sync with analyticsSession

    // for managing which seconds have been accounted in playbackProgress
    private long totalPlayed = 0;
    /**
     * Counts distinct seconds reached for the first time, while totalPlayed counts every
     * one-second forward step, repeats included.
     */
    private long totalCovered = 0;
    /**
     * Whole second seen on the previous tick; a tick counts only when the position is exactly one
     * second past this value.
     */
    private long lastPosition = 0;
    /**
     * Visit count per whole second of the media, indexed by position second; it stays empty until
     * resetCounters sizes it from the duration.
     */
    private int[] playedSeconds = new int[0];

    // set on onPlaybackStateChanged
    public int playbackState = -1;

    private boolean started = false; // set onPlaybackStarted, reset on onMediaItemTransition and idle
    private boolean playing = false; // set onPlaybackStateChanged, reset on onMediaItemTransition and idle
    private final ExoPlayer player;
    /**
     * Keyed by mediaId: it receives resume positions, offline flags and removal of the previous
     * item on transition.
     */
    private final AnnotationStore sessionManager;
    /**
     * Added to the player as an analytics listener in the constructor, then polled by statsTask
     * and sendStats; every use checks it for null.
     */
    private final PlaybackStatsListener statsListener;

    /**
     * Bound to the main looper, so every scheduled task and the receiver-fed fields are handled on
     * the main thread.
     */
    public final Handler handler;

    /**
     * Both values are written only by paramReceiver and read only when a beat is built.
     */
    private boolean adaptivePlayback;
    private Set availableBitrates;

    public PlaybackReporter(Context context, ExoPlayer player, AnnotationStore sessionManager,
                            PlaybackStatsListener statsListener){
        this.context = context;
        this.player = player;
        this.statsListener = statsListener;
        this.sessionManager = sessionManager;

        // With a null player the stats listener is not attached, but the handler and receiver are
        // still set up.
        if (player != null)
            player.addAnalyticsListener(statsListener);

        handler = new Handler(Looper.getMainLooper(), this);

        IntentFilter intentFilter = new IntentFilter("action_playback_data");
        // The receiver stays registered until dispose unregisters it.
        LocalBroadcastManager.getInstance(context).registerReceiver(paramReceiver, intentFilter);
    }

    private void schedulePositionUpdate() {
        // Removing first keeps a single pending positionTask, so repeated starts don't stack the
        // 5-second loop.
        handler.removeCallbacks(positionTask);
        handler.postDelayed(positionTask, 5000);
    }

    private void onPlaybackStarted() {
        // Repeated READY states after a start do nothing until a transition or IDLE clears
        // started.
        if (started)
            return;

        // ensure duration value is available
        if (player.getDuration() != C.TIME_UNSET) {
            // With an unset duration, started stays false and the setup below runs again on the
            // next READY, once the duration can size the counters.
            started = true;
        }

        resetCounters();
        scheduleReport();
        schedulePositionUpdate();
        handler.removeCallbacks(statsTask);
        // The first stats report comes 300 s after playback starts; statsTask reposts itself after
        // that.
        handler.postDelayed(statsTask, 300 * 1000);
    }

    /**
     * Builds the beat json of the current playback state for the backend.
     */
    private String buildStatsJson() throws JSONException {
        // Fields are copied into locals so that one consistent reference is used for the whole
        // beat.
        PlayerSession session = analyticsSession;
        ExoPlayer p = player;

        // Buffered lead is bufferedPosition minus currentPosition, clamped at 0; 42 000 - 30 000
        // ms gives 12 s.
        long bufferedMs = p == null ? 0 : (player.getBufferedPosition() - player.getCurrentPosition());
        if (bufferedMs < 0) bufferedMs = 0;

        int playbackTime = session == null ? 0 : session.getElapsedTime();
        int position = p == null ? 0 : (int) (p.getCurrentPosition() / 1000);
        int bufferedSeconds = (int) (bufferedMs / 1000);

        // pb is 3 with no player, -1 while not playing, 3 once ended, and otherwise 1 or 2
        // depending on playWhenReady.
        int pb = 3;
        if (p != null) {
            boolean playing = this.playing;
            @Player.State int playbackState = p.getPlaybackState();
            boolean playWhenReady = p.getPlayWhenReady();
            if (!playing) {
                pb = -1;
            } else {
                if (playbackState == Player.STATE_ENDED)
                    pb = 3;
                else
                    pb = playWhenReady ? 1 : 2;
            }
        }
        int tp = (int)totalPlayed;
        int tc = (int)totalCovered;
        double pr = 1.d;
        boolean buffering = p != null && p.getPlaybackState() == Player.STATE_BUFFERING;
        boolean playbackError = false;

        int aw = 0, ah = 0;
        boolean isDownloadedJson = true, btr = true, mtr = true;
        int dfpbr = p.getVideoFormat() != null ? p.getVideoFormat().bitrate : 0;
        String cavc = Logger2.getTrackingValue(p.getCurrentTracks());

        String isTr = Logger2.buildTrackingInfo(adaptivePlayback, availableBitrates, p.getVideoFormat());
        return PlayerSession.buildBeat(playbackTime, position, bufferedSeconds, pb, tp, tc, pr, buffering, playbackError, aw, ah, isDownloadedJson, btr, mtr, isTr, dfpbr, cavc).toString();
    }

    /**
     * Sends a beat every 15 s while a session exists; with no session it only keeps the loop
     * alive.
     */
    private Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            Handler handler = PlaybackReporter.this.handler;
            try {
                if (analyticsSession != null) {
                    analyticsSession.recordEvent(buildStatsJson());
                }
            } catch (Exception e) {
                Logger2.error("VdoServiceSM", Log.getStackTraceString(e));
            } finally {
                // Reposting in finally keeps the loop running even when building the beat throws;
                // only dispose removes it.
                handler.postDelayed(reportTask, 15 * 1000);
            }
        }
    };

    private void scheduleReport() {
        handler.removeCallbacks(reportTask);
        // Posted with no delay, so the first beat goes out as soon as playback starts.
        handler.post(reportTask);
    }

    private void resetCounters() {
        // The tick loop is stopped before the counters are replaced, then restarted on the fresh
        // array.
        handler.removeCallbacks(tickTask);

        long duration = player.getDuration();
        // One slot per whole second: 125 500 ms gives 125 slots. Durations of 0 or below
        // (C.TIME_UNSET is negative) or of 3 hours or more give an empty array, so totalPlayed
        // still grows but totalCovered does not.
        playedSeconds = new int[duration > 0 && duration < 3 * 60 * 60 * 1000 ? (int) (duration / 1000) : 0];
        java.util.Arrays.fill(playedSeconds, 0);
        lastPosition = 0;
        totalPlayed = 0;
        totalCovered = 0;

        handler.post(tickTask);
    }

    /**
     * Every 5 s, saves the playback position for the current mediaId and clears the offline flag
     * for offline items; handleMediaItem sets that flag back to true when the item is left.
     */
    private Runnable positionTask = new Runnable() {
        @Override
        public void run() {
            // Returning here also ends the loop until schedulePositionUpdate posts it again.
            if (player == null || mediaItem == null)
                return;

            MediaSessionInfo info = Logger2.getSessionInfo(mediaItem);
            if (info == null)
                return;

            long pos = player.getCurrentPosition();
            // For a clip starting at 60 000 ms, a player position of 5 000 ms is stored as 65 000.
            if (info.getClipInfo().clipped) {
                // player position of a clipped item is relative to the clip start
                pos = info.getClipInfo().startTimeMs + player.getCurrentPosition();
            }

            if (Logger2.isValidPosition(pos, player.getDuration())) {
                sessionManager.storePosition(mediaItem.mediaId, pos + "");
            }
            if (info.isOffline()) {
                sessionManager.storeFlag(info.getMediaId(), false);
            }

            handler.postDelayed(positionTask, 5000);
        }
    };

    /**
     * Runs every 500 ms, so about two ticks fall within each second. Only the tick where the whole
     * second moves exactly one past lastPosition counts. Ticks within the same second, pauses,
     * backward seeks and jumps of more than one second add nothing.
     */
    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            int currentSecond = (int)(player.getCurrentPosition() / 1000);

            try {
                if (currentSecond == lastPosition + 1) {
                    totalPlayed += 1;
                    // Seconds beyond the array, including every second when it is empty, raise
                    // totalPlayed only.
                    if (currentSecond < playedSeconds.length) {
                        // A first visit marks the second and raises totalCovered; a replay only
                        // raises its count. For example, seconds 10 to 12 played twice give
                        // totalPlayed 6 and totalCovered 3.
                        if (playedSeconds[currentSecond] == 0) {
                            playedSeconds[currentSecond] = 1;
                            totalCovered += 1;
                        } else {
                            playedSeconds[currentSecond]++;
                        }

                        // Second 0 is never passed to the session.
                        if(currentSecond > 0) {
                            if (analyticsSession != null) {
                                analyticsSession.setPlaybackState(currentSecond);
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                Logger2.error("VdoServiceSM", Log.getStackTraceString(e));
            } finally {
                // Updating in finally moves the baseline even after an exception, so counting
                // resumes from the new position.
                lastPosition = currentSecond;
            }

            // Sent on every tick, whether or not anything was counted.
            Intent intent1 = new Intent("action_vdo_tc_tp");
            intent1.putExtra("vdo_total_played", totalPlayed);
            intent1.putExtra("vdo_total_covered", totalCovered);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);

            handler.postDelayed(tickTask, 500);
        }
    };

    /*
     * Unregisters the receiver, sends the last stats and stops all scheduled tasks.
     */
    public void dispose() {
        // Order matters: final stats are sent while the session still exists, then the session is
        // removed from the registry and nulled, and the current item's offline flag is set.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(paramReceiver);
        handler.removeCallbacks(statsTask);

        if(analyticsSession != null) {
            sendStats();
            SessionRegistry.getInstance().removeSessions(analyticsSession);
            analyticsSession = null;
        }
        handleMediaItem(mediaItem);
        handler.removeCallbacks(tickTask);
        handler.removeCallbacks(reportTask);
        handler.removeCallbacks(positionTask);
    }

    /**
     * Sends the playback stats, a stop event and a last beat for the current session.
     */
    public void sendStats() {
        // Sends three records for the session in order: aggregated playback stats, a "stop" event,
        // then one last beat. Any exception is logged rather than thrown, which matters for
        // callers such as dispose.
        try {
            if (analyticsSession != null) {
                if(statsListener != null) {
                    PlayerEventJson.reportPlaybackStats(analyticsSession, statsListener.getPlaybackStats());
                }

                if (analyticsSession != null) {
                    analyticsSession.recordEventWithData("stop", null);
                }

                // for last beat
                analyticsSession.recordEvent(buildStatsJson());
            }
        } catch (Exception e) {
            Logger2.error("VdoServiceSM", Log.getStackTraceString(e));
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Returning false leaves messages to the Handler's own handleMessage; the class only posts
        // runnables.
        return false;
    }

    /**
     * Each field is overwritten only when its extra key is present, so a broadcast carrying one
     * key leaves the other value as it was.
     */
    private final BroadcastReceiver paramReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getExtras() == null)
                return;

            String key = "is_adaptive_playback";
            if (intent.getExtras().containsKey(key))
                adaptivePlayback = intent.getBooleanExtra(key, false);
            key = "available_bitrate_set";
            if (intent.getExtras().containsKey(key))
                availableBitrates = (Set) intent.getSerializableExtra(key);
        }
    };

    @Override
    public void onLoadStarted(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadCompleted(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    /**
     * Load errors and cancellations record nothing on the session.
     */
    @Override
    public void onLoadError(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData, @NonNull IOException error, boolean wasCanceled) {
    }

    @Override
    public void onLoadCanceled(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {
    }

    @Override
    public void onPlaybackStatsReady(@NonNull EventTime eventTime, @NonNull PlaybackStats playbackStats) {
    }

    /**
     * Records width, height and pixel aspect ratio as a "vsize" event; exceptions from JSON
     * building or recording are logged.
     */
    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
        Logger2.debug("VdoServiceSM", String.format(Locale.US, "size: %d x %d (pr %f)", videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio));
        try {
            int width, height;
            float pr;
            width = videoSize.width;
            height = videoSize.height;
            pr = videoSize.pixelWidthHeightRatio;
            PlayerSession session = analyticsSession;
            if (session != null) {
                JSONObject data = new JSONObject();
                data.put("w", width);
                data.put("h", height);
                data.put("pr", pr);
                session.recordEventWithData("vsize", data.toString());
            }
        } catch (Exception e) {
            Logger2.error("VdoServiceSM", Log.getStackTraceString(e));
        }
    }

    /**
     * Each DRM callback from here on forwards its own fixed label to reportDrmState, and does so
     * only while a session exists.
     */
    @Override
    public void onDrmKeysLoaded(@NonNull EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysLoaded(eventTime);

        PlayerSession session = analyticsSession;
        if(session == null)
            return;

        PlayerEventJson.reportDrmState(session, "Key Loaded");
    }

    @Override
    public void onDrmSessionManagerError(@NonNull EventTime eventTime, @NonNull Exception error) {
        AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);

        PlayerSession session = analyticsSession;
        if(session == null)
            return;

        PlayerEventJson.reportDrmState(session, "Session Manager Error");
    }

    @Override
    public void onDrmKeysRestored(@NonNull EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRestored(eventTime);

        PlayerSession session = analyticsSession;
        if(session == null)
            return;

        PlayerEventJson.reportDrmState(session, "Key Restored");
    }

    @Override
    public void onDrmKeysRemoved(@NonNull EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRemoved(eventTime);

        PlayerSession session = analyticsSession;
        if(session == null)
            return;

        PlayerEventJson.reportDrmState(session, "Keys Removed");
    }

    @Override
    public void onDrmSessionReleased(@NonNull EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionReleased(eventTime);

        PlayerSession session = analyticsSession;
        if(session == null)
            return;

        PlayerEventJson.reportDrmState(session, "Session Released");
    }

    @Override
    public void onDrmSessionAcquired(@NonNull EventTime eventTime, int state) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime, state);

        PlayerSession session = analyticsSession;
        if(session == null)
            return;

        PlayerEventJson.reportDrmState(session, "Session Acquired");
    }

    /**
     * The video decoder name goes out as a "vcdc" event with key "cdc"; the audio callback below
     * uses "acdc".
     */
    @Override
    public void onVideoDecoderInitialized(@NonNull EventTime eventTime, @NonNull String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        PlayerSession session = analyticsSession;
        if(session == null)
            return;

        try {
            JSONObject data = new JSONObject();
            data.put("cdc", decoderName);
            session.recordEventWithData("vcdc", data.toString());
            Logger2.debug("vcdc", decoderName);
        } catch (Exception e) {
            Logger2.error("VdoServiceSM", Log.getStackTraceString(e));
        }
    }

    @Override
    public void onAudioDecoderInitialized(@NonNull EventTime eventTime, @NonNull String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        PlayerSession session = analyticsSession;
        if(session == null)
            return;

        try {
            JSONObject data = new JSONObject();
            data.put("cdc", decoderName);
            session.recordEventWithData("acdc", data.toString());
            Logger2.debug("acdc", decoderName);
        } catch (Exception e) {
            Logger2.error("VdoServiceSM", Log.getStackTraceString(e));
        }
    }

    /**
     * Reports aggregated playback stats every 300 s. The repost is outside the try, so the loop
     * survives a JSONException; other exceptions are not caught here.
     */
    private final Runnable statsTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (analyticsSession != null) {
                    PlaybackStatsListener statsListener = PlaybackReporter.this.statsListener;
                    if(statsListener != null) {
                        PlayerEventJson.reportPlaybackStats(analyticsSession, statsListener.getPlaybackStats());
                    }
                }
            } catch (JSONException e) {
                Logger2.error("VdoServiceSM", e.getMessage());
            }
            handler.postDelayed(statsTask, 300 * 1000);
        }
    };

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);

        // reset the state that gets set on actual playback start
        started = false;
        // Both flags go back to false, so the next READY restarts the counters for the new item.
        playing = false;

        // Stored data for the outgoing item is removed before anything is switched.
        if(this.mediaItem != null && !this.mediaItem.mediaId.isEmpty()) {
            sessionManager.removeMedia(this.mediaItem.mediaId);
        }

        if(mediaItem == null) {
            // A null item means the playlist ended: final stats go to the old session. Session and
            // mediaItem are kept, so dispose can still clean them up.
            sendStats();
        }

        if(mediaItem != null) {
            MediaSessionInfo info = Logger2.getSessionInfo(mediaItem);
            PlayerSession session = SessionRegistry.getInstance().getSession(mediaItem.mediaId,
                    info != null && info.isOffline());
            // Everything is swapped only when the registry returns a different session. If it
            // returns the same one, this.mediaItem keeps the earlier item.
            if(analyticsSession != session) {
                // The outgoing item, not the incoming one, is passed here so its offline flag is
                // set before it is replaced.
                handleMediaItem(this.mediaItem);

                if (analyticsSession != null) {
                    SessionRegistry.getInstance().removeSessions(analyticsSession);
                }
                analyticsSession = session;
                this.mediaItem = mediaItem; // update here to keep in sync with analyticsSession
            }
        }
    }

    private void handleMediaItem(@Nullable MediaItem mediaItem) {
        // Only items with a local configuration and offline session info get the flag.
        if (mediaItem != null && mediaItem.localConfiguration != null) {
            MediaSessionInfo info = Logger2.getSessionInfo(mediaItem);
            if (info != null) {
                if (info.isOffline()) {
                    sessionManager.storeFlag(info.getMediaId(), true);
                }
            }
        }
    }

    @Override
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlaybackStateChanged(@Player.State int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);

        // The -1 check skips the first IDLE report, which comes before any playback.
        if (playbackState == Player.STATE_IDLE && this.playbackState != -1) {
            started = false;
            playing = false;
        } else if (playbackState == Player.STATE_ENDED) {
            PlayerSession session = analyticsSession;
            if(session != null) {
                session.recordEventWithData("videoEnded", null);
            }
        } else if (playbackState == Player.STATE_READY) {
            // playing stays true through BUFFERING and ENDED and is cleared only by IDLE or a
            // transition.
            playing = true;
            onPlaybackStarted();
        }

        // These two checks compare against the previous state, so exactly one bufferStart and one
        // bufferStop are recorded per buffering stretch.
        if(this.playbackState != Player.STATE_BUFFERING && playbackState == Player.STATE_BUFFERING) {

            PlayerSession session = analyticsSession;
            if(session != null) {
                session.recordEventWithData("bufferStart", null);
            }
        }

        if(this.playbackState == Player.STATE_BUFFERING && playbackState != Player.STATE_BUFFERING) {

            PlayerSession session = analyticsSession;
            if(session != null) {
                session.recordEventWithData("bufferStop", null);
            }
        }

        // Must stay last; the buffering checks above rely on the old value.
        this.playbackState = playbackState;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);

        PlayerSession session = analyticsSession;
        // Every isPlaying change becomes a "play" or "pause" event, including those caused by
        // buffering or the end of media.
        String eventName = isPlaying ? "play" : "pause";
        if(session != null) {
            session.recordEventWithData(eventName, null);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Player.Listener.super.onPlayerError(error);

        // The exception is handed on by local broadcast; nothing is recorded on the session.
        Intent broadcast = new Intent("action_vdo_playback_exception");
        broadcast.putExtra("vdo_playback_exception", error);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
    }

    //release variables

    public void release() {
        // Drops the task runnables and the context; unregistering the receiver and removing the
        // posted callbacks is done in dispose.
        tickTask = null;
        reportTask = null;
        positionTask = null;
        context = null;
    }
}
