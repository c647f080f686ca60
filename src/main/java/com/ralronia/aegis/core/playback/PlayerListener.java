/*
 * Receives Media3 Player callbacks for one BasePlayer and forwards most of them as numbered
 * messages to its main-thread handler, using the codes handled in handleMessage. Some work happens
 * here directly: setting the surface and starting playback on READY, restoring saved tracks,
 * reporting track and adaptive state, and storing caption language and speed in CaptionPrefs on
 * short-lived threads. It reaches the owner's private state through BasePlayer's static accessors.
 */
package com.ralronia.aegis.core.playback;

import android.util.Log;
import android.util.Pair;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.text.TextOutput;

import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.prefs.CaptionPrefs;
import com.ralronia.aegis.media.Track;

import org.json.JSONException;

class PlayerListener implements Player.Listener {

    private static final String TAG = "VdoExo";

    private final BasePlayer owner;

    public PlayerListener(BasePlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCues( CueGroup cueGroup) {
        TextOutput textRenderer =
                (TextOutput) BasePlayer.getPlayerRef(owner).get();
        if (textRenderer != null) {
            textRenderer.onCues(cueGroup);
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Logger2.log(TAG, "loading " + isLoading);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        owner.handler.obtainMessage(105,
                playWhenReady ? 1 : 0, BasePlayer.getPlayer(owner).getPlaybackState()).sendToTarget();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Logger2.log(TAG, "params changed");
        owner.handler.obtainMessage(107,
                playbackParameters.speed).sendToTarget();

        Thread updateTelemetrySpeedThread = new Thread(() -> applyPlaybackRate(playbackParameters));
        updateTelemetrySpeedThread.start();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            owner.handler.obtainMessage(110, BasePlayer.getPlayer(owner).getCurrentPosition()).sendToTarget();
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Logger2.log(TAG, "state changed: " + BasePlayer.getPlayer(owner).getPlayWhenReady() + " " + Logger2.stateName(playbackState));
        if (playbackState == Player.STATE_READY) {
            BasePlayer.getPlayer(owner).setVideoSurfaceView(BasePlayer.getSurfaceView(owner));
        }
        int oldPlaybackState = BasePlayer.readPlaybackState(owner);
        BasePlayer.writePlaybackState(owner, playbackState);
        switch (playbackState) {
            case Player.STATE_READY:
                BasePlayer.setRetryEnabled(owner, true);
                BasePlayer.triggerStart(owner);
                if (oldPlaybackState == Player.STATE_BUFFERING) {
                    owner.handler.obtainMessage(102, 0, 0).sendToTarget();
                }
                break;
            case Player.STATE_BUFFERING:
                if (oldPlaybackState != Player.STATE_BUFFERING) { // beginning of buffering
                    owner.handler.obtainMessage(102, 1, 0).sendToTarget();
                }
                break;
            case Player.STATE_ENDED:
                owner.handler.obtainMessage(106).sendToTarget();
                break;
            case Player.STATE_IDLE:
                Logger2.log(TAG, "unexpected state : " + Logger2.stateName(playbackState));
                break;
        }
        owner.handler.obtainMessage(105,
                BasePlayer.getPlayer(owner).getPlayWhenReady() ? 1 : 0, playbackState).sendToTarget();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
        TimelineWrapper wrapped = new TimelineWrapper(timeline);
        owner.handler.obtainMessage(109,
                Pair.create(wrapped, reason)).sendToTarget();
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Track[] availableTracks = BasePlayer.queryAvailableTracksOf(owner);
        Track[] selectedTracks = BasePlayer.querySelectedTracksOf(owner);
        owner.handler.obtainMessage(
                104,
                Pair.create(availableTracks, selectedTracks)).sendToTarget();

            try {
                PlayerEventJson.reportTracks(owner.eventLogger, selectedTracks);
            } catch (JSONException e) {
                String exceptionStacktrace = Log.getStackTraceString(e);
                Logger2.logError(TAG, exceptionStacktrace);
            }

        if (owner.context != null) {
            Thread updateCaptionThread = new Thread(() -> applyCaptionLanguage(selectedTracks));
            updateCaptionThread.start();
        }

        if (owner.sessionInfo.playbackFlags.isNotActive()) {
            // restore previously selected tracks
            if (owner.savedTracks != null && owner.savedTracks.length > 0) {
                Logger2.log(TAG, "restore selections");
                for (Track track : owner.savedTracks) {
                    try {
                        BasePlayer.forwardTrackSelect(owner, track);
                    } catch (NullPointerException e) {
                        String exceptionStacktrace = Log.getStackTraceString(e);
                        Logger2.logError(TAG, exceptionStacktrace);
                    }
                }
                owner.savedTracks = null;
            }
        }
        boolean isAdaptive = BasePlayer.isAdaptiveOf(owner);
        BasePlayer.forwardAdaptive(owner, isAdaptive);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        BasePlayer.forwardVideoSize(owner, videoSize);
    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }
    /**
     * Runs on its own thread. For each selected caption track, a language change event is recorded
     * when the stored language is non-null and different, and then the track's language is stored.
     * With several caption tracks, the last one's language is the one kept.
     */
    void applyCaptionLanguage(Track[] selectedTracks) {
        for (Track track : selectedTracks) {
            if (track.type == 3) {
                CaptionPrefs prefs = CaptionPrefs.getInstance();
                String oldLanguage = prefs.getLanguage(owner.context);
                if (oldLanguage != null && !oldLanguage.equals(track.language)) {
                    if (owner.eventLogger != null) {
                        owner.eventLogger.recordEventWithData("captionLanguageChange", "");
                    }
                }
                CaptionPrefs.getInstance().setLanguage(owner.context, track.language);
            }
        }
    }

    /**
     * Records a rate change event when the new speed differs exactly from the stored one, then
     * stores the new speed. It runs on its own thread.
     */
    void applyPlaybackRate(PlaybackParameters playbackParameters) {
        float exoSpeed = playbackParameters.speed;
        CaptionPrefs prefs = CaptionPrefs.getInstance();
        if (exoSpeed != prefs.getSpeed(owner.context)) {
            if (owner.eventLogger != null) {
                owner.eventLogger.recordEventWithData("rateChange", "");
            }
        }
        CaptionPrefs.getInstance().setSpeed(owner.context, exoSpeed);
    }
}
