// Stand-in for media3's PlaybackStats: totals of one playback as PlaybackStatsListener counted them.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.C;

/**
 * Holds only twelve totals, unlike media3's PlaybackStats, which also keeps state, position and
 * format histories.
 */
public final class PlaybackStats {
    public static final PlaybackStats EMPTY = new PlaybackStats(0, 0, 0, C.TIME_UNSET, C.TIME_UNSET,
            0, 0, 0, 0, 0, 0, 0);

    public final int totalAudioUnderruns;
    public final int totalRebufferCount;
    public final long totalRebufferTimeMs;
    public final long maxRebufferTimeMs;
    public final long totalValidJoinTimeMs;
    public final long totalPlayTimeMs;
    public final long totalDroppedFrames;
    public final long totalBandwidthTimeMs;
    public final long totalBandwidthBytes;
    public final int totalSeekCount;
    public final long totalSeekTimeMs;
    public final int playbackCount;

    public PlaybackStats(int totalAudioUnderruns, int totalRebufferCount, long totalRebufferTimeMs,
                         long maxRebufferTimeMs, long totalValidJoinTimeMs, long totalPlayTimeMs,
                         long totalDroppedFrames, long totalBandwidthTimeMs, long totalBandwidthBytes,
                         int totalSeekCount, long totalSeekTimeMs, int playbackCount) {
        this.totalAudioUnderruns = totalAudioUnderruns;
        this.totalRebufferCount = totalRebufferCount;
        this.totalRebufferTimeMs = totalRebufferTimeMs;
        this.maxRebufferTimeMs = maxRebufferTimeMs;
        this.totalValidJoinTimeMs = totalValidJoinTimeMs;
        this.totalPlayTimeMs = totalPlayTimeMs;
        this.totalDroppedFrames = totalDroppedFrames;
        this.totalBandwidthTimeMs = totalBandwidthTimeMs;
        this.totalBandwidthBytes = totalBandwidthBytes;
        this.totalSeekCount = totalSeekCount;
        this.totalSeekTimeMs = totalSeekTimeMs;
        this.playbackCount = playbackCount;
    }

    /** Dropped frames per second of playback. */
    public float getDroppedFramesRate() {
        return totalPlayTimeMs == 0 ? 0f : 1000f * totalDroppedFrames / totalPlayTimeMs;
    }

    /** Rebuffers per second of playback. */
    public float getRebufferRate() {
        return totalPlayTimeMs == 0 ? 0f : 1000f * totalRebufferCount / totalPlayTimeMs;
    }

    /** Rebuffer time over play time. */
    public float getRebufferTimeRatio() {
        return totalPlayTimeMs == 0 ? 0f : (float) totalRebufferTimeMs / totalPlayTimeMs;
    }

    /** Mean bandwidth in bits per second, or C.LENGTH_UNSET. */
    public int getMeanBandwidth() {
        return totalBandwidthTimeMs == 0 ? C.LENGTH_UNSET
                : (int) (totalBandwidthBytes * 8000 / totalBandwidthTimeMs);
    }

    /** Mean seek time, or C.TIME_UNSET. */
    public long getMeanSeekTimeMs() {
        return totalSeekCount == 0 ? C.TIME_UNSET : totalSeekTimeMs / totalSeekCount;
    }
}
