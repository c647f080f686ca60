// Stand-in for media3's PlaybackStatsListener: counts join time, rebuffers, seeks, dropped frames
// and bandwidth from the analytics events of one player.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.C;
import androidx.media3.common.Player;

public final class PlaybackStatsListener implements AnalyticsListener {

    /** Told the totals when a playback ends. */
    public interface Callback {
        void onPlaybackStatsReady(EventTime eventTime, PlaybackStats playbackStats);
    }

    private final Callback callback;
    private int state = Player.STATE_IDLE;
    private boolean playing;
    private long prepareTimeMs = C.TIME_UNSET;
    private long joinTimeMs = C.TIME_UNSET;
    private long playingSinceMs = C.TIME_UNSET;
    private long playTimeMs;
    private long rebufferSinceMs = C.TIME_UNSET;
    private long rebufferTimeMs;
    private long maxRebufferTimeMs = C.TIME_UNSET;
    private int rebufferCount;
    private long droppedFrames;
    private long bandwidthTimeMs;
    private long bandwidthBytes;
    private int seekCount;
    private int playbackCount;

    /**
     * keepHistory is ignored, so no histories are kept, unlike media3, where it turns them on.
     */
    public PlaybackStatsListener(boolean keepHistory, Callback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void onPlaybackStateChanged(EventTime eventTime, int newState) {
        long now = eventTime.realtimeMs;
        if (newState == Player.STATE_BUFFERING && state == Player.STATE_IDLE) {
            prepareTimeMs = now;
            playbackCount++;
        } else if (newState == Player.STATE_BUFFERING && state == Player.STATE_READY && joinTimeMs != C.TIME_UNSET) {
            rebufferCount++;
            rebufferSinceMs = now;
        } else if (newState == Player.STATE_READY) {
            if (joinTimeMs == C.TIME_UNSET && prepareTimeMs != C.TIME_UNSET) {
                joinTimeMs = now - prepareTimeMs;
            }
            endRebuffer(now);
        }
        if (newState == Player.STATE_ENDED || newState == Player.STATE_IDLE) {
            endRebuffer(now);
            endPlaying(now);
            if (state != Player.STATE_IDLE && callback != null) {
                callback.onPlaybackStatsReady(eventTime, getPlaybackStats());
            }
        }
        state = newState;
    }

    @Override
    public synchronized void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        if (isPlaying && !playing) {
            playingSinceMs = eventTime.realtimeMs;
        } else if (!isPlaying) {
            endPlaying(eventTime.realtimeMs);
        }
        playing = isPlaying;
    }

    @Override
    public synchronized void onPositionDiscontinuity(EventTime eventTime, int reason) {
        // Every discontinuity counts as a seek whatever the reason, unlike media3, which counts
        // only seek discontinuities.
        seekCount++;
    }

    @Override
    public synchronized void onDroppedVideoFrames(EventTime eventTime, int frames, long elapsedMs) {
        droppedFrames += frames;
    }

    @Override
    public synchronized void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded,
                                                 long bitrateEstimate) {
        bandwidthTimeMs += totalLoadTimeMs;
        bandwidthBytes += totalBytesLoaded;
    }

    private void endRebuffer(long now) {
        if (rebufferSinceMs != C.TIME_UNSET) {
            long t = now - rebufferSinceMs;
            rebufferTimeMs += t;
            maxRebufferTimeMs = Math.max(maxRebufferTimeMs == C.TIME_UNSET ? 0 : maxRebufferTimeMs, t);
            rebufferSinceMs = C.TIME_UNSET;
        }
    }

    private void endPlaying(long now) {
        if (playingSinceMs != C.TIME_UNSET) {
            playTimeMs += now - playingSinceMs;
            playingSinceMs = C.TIME_UNSET;
        }
    }

    /** The totals so far (seek times are not measured by this stand-in). */
    public synchronized PlaybackStats getPlaybackStats() {
        // Audio underruns and total seek time are always 0 here, where media3 measures both.
        return new PlaybackStats(0, rebufferCount, rebufferTimeMs, maxRebufferTimeMs, joinTimeMs, playTimeMs,
                droppedFrames, bandwidthTimeMs, bandwidthBytes, seekCount, 0, playbackCount);
    }
}
