/* Stand-in for the Cast SDK (not served): the receiver's media status as last reported. */
package com.google.android.gms.cast;

/**
 * Here the caller constructs a status with fixed values. In the Cast SDK, statuses come from the
 * receiver, for example through RemoteMediaClient.getMediaStatus(), and they change as the
 * receiver reports.
 */
public class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;
    public static final int IDLE_REASON_CANCELED = 2;
    public static final int IDLE_REASON_INTERRUPTED = 3;
    public static final int IDLE_REASON_ERROR = 4;

    private final MediaInfo mediaInfo;
    private final int playerState;
    private final int idleReason;
    private final long streamPosition;
    private final double playbackRate;
    private final long[] activeTrackIds;
    private final double streamVolume;

    public MediaStatus(MediaInfo mediaInfo, int playerState, int idleReason, long streamPosition,
                       double playbackRate, long[] activeTrackIds, double streamVolume) {
        this.mediaInfo = mediaInfo;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.streamPosition = streamPosition;
        this.playbackRate = playbackRate;
        this.activeTrackIds = activeTrackIds;
        this.streamVolume = streamVolume;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getIdleReason() {
        return idleReason;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public double getStreamVolume() {
        return streamVolume;
    }
}
