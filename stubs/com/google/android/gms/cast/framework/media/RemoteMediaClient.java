/*
 * Stand-in for the Cast framework (not served): the media client of a session with the stand-in
 * Cast device. The device keeps the media it was loaded with, its position (advancing with the
 * clock while playing, at the playback rate), play state, rate, active tracks and volume. Status
 * changes reach the registered Callbacks on the main thread, as the receiver's answers do;
 * progress listeners are called on the main thread at their interval while media plays.
 */
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    private final CastSession session;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<ProgressListener, Long> progressListeners = new ConcurrentHashMap<>();
    private final Runnable progressTick = this::onProgressTick;

    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private int idleReason = MediaStatus.IDLE_REASON_NONE;
    private long anchorPosition;
    private long anchorTime;
    private double playbackRate = 1.0;
    private long[] activeTrackIds;
    private boolean ticking;

    public RemoteMediaClient(CastSession session) {
        this.session = session;
    }

    public void registerCallback(Callback callback) {
        callbacks.addIfAbsent(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public boolean addProgressListener(ProgressListener listener, long periodInMs) {
        if (listener == null || periodInMs <= 0) {
            return false;
        }
        progressListeners.put(listener, periodInMs);
        startTicking();
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        if (listener != null) {
            progressListeners.remove(listener);
        }
    }

    // ---- commands to the device ----

    public void load(MediaLoadRequestData request) {
        // Commands return nothing in this stub, and a play, pause, seek, stop or rate change with
        // no media is dropped without a callback; the library's commands return a PendingResult
        // that reports success or failure.
        mediaInfo = request.getMediaInfo();
        activeTrackIds = request.getActiveTrackIds();
        playbackRate = 1.0;
        idleReason = MediaStatus.IDLE_REASON_NONE;
        anchor(Math.max(0L, request.getCurrentTime()));
        playerState = Boolean.FALSE.equals(request.getAutoplay())
                ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING;
        startTicking();
        post(true);
    }

    public void play() {
        if (mediaInfo != null && playerState != MediaStatus.PLAYER_STATE_PLAYING) {
            anchor(getApproximateStreamPosition());
            playerState = MediaStatus.PLAYER_STATE_PLAYING;
            startTicking();
            post(false);
        }
    }

    public void pause() {
        if (mediaInfo != null && playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            anchor(getApproximateStreamPosition());
            playerState = MediaStatus.PLAYER_STATE_PAUSED;
            post(false);
        }
    }

    public void togglePlayback() {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            pause();
        } else {
            play();
        }
    }

    /** Stops the media: the device goes idle (cancelled) and the media session ends. */
    public void stop() {
        if (mediaInfo != null) {
            mediaInfo = null;
            activeTrackIds = null;
            playerState = MediaStatus.PLAYER_STATE_IDLE;
            idleReason = MediaStatus.IDLE_REASON_CANCELED;
            anchor(0L);
            post(false);
        }
    }

    public void seek(MediaSeekOptions options) {
        if (mediaInfo != null) {
            anchor(clamp(options.getPosition()));
            post(false);
        }
    }

    public void setPlaybackRate(double rate) {
        if (rate < 0.5 || rate > 2.0) {
            throw new IllegalArgumentException("playbackRate must be between 0.5 and 2.0");
        }
        if (mediaInfo != null) {
            anchor(getApproximateStreamPosition());
            playbackRate = rate;
            post(false);
        }
    }

    public void setActiveMediaTracks(long[] trackIds) {
        if (mediaInfo != null) {
            activeTrackIds = trackIds == null ? null : trackIds.clone();
            post(false);
        }
    }

    public void requestStatus() {
        post(false);
    }

    // ---- status ----

    public boolean hasMediaSession() {
        return mediaInfo != null;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaStatus getMediaStatus() {
        if (mediaInfo == null && idleReason == MediaStatus.IDLE_REASON_NONE) {
            return null;
        }
        return new MediaStatus(mediaInfo, playerState, idleReason, getApproximateStreamPosition(),
                playbackRate, activeTrackIds, session.getVolume());
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getIdleReason() {
        return idleReason;
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return playerState == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public boolean isBuffering() {
        return playerState == MediaStatus.PLAYER_STATE_BUFFERING;
    }

    public long getApproximateStreamPosition() {
        if (mediaInfo == null) {
            return 0L;
        }
        long position = anchorPosition;
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            position += (long) ((SystemClock.elapsedRealtime() - anchorTime) * playbackRate);
        }
        return clamp(position);
    }

    public long getStreamDuration() {
        return mediaInfo != null ? Math.max(0L, mediaInfo.getStreamDuration()) : 0L;
    }

    /** Called by the session when the device volume changes: a new status is reported. */
    public void onDeviceVolumeChanged() {
        if (mediaInfo != null) {
            post(false);
        }
    }

    private void anchor(long position) {
        anchorPosition = position;
        anchorTime = SystemClock.elapsedRealtime();
    }

    private long clamp(long position) {
        long duration = getStreamDuration();
        if (position < 0) {
            return 0L;
        }
        return duration > 0 && position > duration ? duration : position;
    }

    private void post(boolean metadataChanged) {
        // Only onMetadataUpdated and onStatusUpdated are ever called here; the library also calls
        // onSendingRemoteMediaRequest before each command, and the queue, preload and ad-break
        // callbacks when those change.
        mainHandler.post(() -> {
            for (Callback callback : callbacks) {
                if (metadataChanged) {
                    callback.onMetadataUpdated();
                }
                callback.onStatusUpdated();
            }
        });
    }

    private void startTicking() {
        if (!ticking && !progressListeners.isEmpty() && playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            ticking = true;
            mainHandler.postDelayed(progressTick, minPeriod());
        }
    }

    private void onProgressTick() {
        ticking = false;
        if (mediaInfo == null || progressListeners.isEmpty()) {
            return;
        }
        long position = getApproximateStreamPosition();
        long duration = getStreamDuration();
        for (ProgressListener listener : progressListeners.keySet()) {
            listener.onProgressUpdated(position, duration);
        }
        if (duration > 0 && position >= duration && playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            // The media played to its end: the device goes idle (finished).
            mediaInfo = null;
            playerState = MediaStatus.PLAYER_STATE_IDLE;
            idleReason = MediaStatus.IDLE_REASON_FINISHED;
            post(false);
            return;
        }
        startTicking();
    }

    private long minPeriod() {
        long min = Long.MAX_VALUE;
        for (long period : progressListeners.values()) {
            min = Math.min(min, period);
        }
        return min;
    }

    public abstract static class Callback {
        public Callback() {
        }

        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }

        public void onSendingRemoteMediaRequest() {
        }

        public void onAdBreakStatusUpdated() {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }
}
