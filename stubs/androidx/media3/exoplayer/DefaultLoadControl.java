// Stand-in for media3's DefaultLoadControl: keeps the maximum buffer duration the player buffers up to.
package androidx.media3.exoplayer;

public final class DefaultLoadControl implements LoadControl {
    final int maxBufferMs;

    private DefaultLoadControl(int maxBufferMs) {
        this.maxBufferMs = maxBufferMs;
    }

    public static final class Builder {
        private int maxBufferMs = 50_000;

        /**
         * Keeps only maxBufferMs and checks nothing; media3 validates all four durations.
         */
        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                                            int bufferForPlaybackAfterRebufferMs) {
            this.maxBufferMs = maxBufferMs;
            return this;
        }

        public DefaultLoadControl build() {
            return new DefaultLoadControl(maxBufferMs);
        }
    }
}
