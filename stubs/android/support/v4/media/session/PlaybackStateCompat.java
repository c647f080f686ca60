// Stand-in for the AndroidX media support library's PlaybackStateCompat (not served here): the
// state, position, speed and allowed actions a media session publishes.
package android.support.v4.media.session;

/**
 * Unlike the support library's Parcelable class, this one has no buffered position, update time,
 * error message, custom actions or extras.
 */
public final class PlaybackStateCompat {
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    private final int state;
    private final long position;
    private final float playbackSpeed;
    private final long actions;

    private PlaybackStateCompat(int state, long position, float playbackSpeed, long actions) {
        this.state = state;
        this.position = position;
        this.playbackSpeed = playbackSpeed;
        this.actions = actions;
    }

    public int getState() {
        return state;
    }

    public long getPosition() {
        return position;
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    public long getActions() {
        return actions;
    }

    public static final class Builder {
        private int state;
        private long position;
        private float playbackSpeed;
        private long actions;

        public Builder() {
        }

        public Builder setActions(long actions) {
            this.actions = actions;
            return this;
        }

        /**
         * The support library also stamps the update time with SystemClock.elapsedRealtime() here;
         * this stub keeps only state, position and speed.
         */
        public Builder setState(int state, long position, float playbackSpeed) {
            this.state = state;
            this.position = position;
            this.playbackSpeed = playbackSpeed;
            return this;
        }

        public PlaybackStateCompat build() {
            return new PlaybackStateCompat(state, position, playbackSpeed, actions);
        }
    }
}
