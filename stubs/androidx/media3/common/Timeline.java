// Stand-in for media3's Timeline: the windows (items) and periods a player plays.
package androidx.media3.common;

/**
 * Defines no equals or hashCode, so two timelines with the same windows and periods compare by
 * identity here; media3's Timeline compares their window and period contents.
 */
public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }
    };

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public final Window getWindow(int windowIndex, Window window) {
        return getWindow(windowIndex, window, 0);
    }

    public final Period getPeriod(int periodIndex, Period period) {
        return getPeriod(periodIndex, period, false);
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public static final class Window {
        public MediaItem mediaItem;
        public boolean isSeekable;
        public boolean isDynamic;
        public boolean isLive;
        public long defaultPositionMs;
        public long durationMs = C.TIME_UNSET;

        public Window set(MediaItem mediaItem, boolean isSeekable, boolean isDynamic, boolean isLive,
                          long defaultPositionMs, long durationMs) {
            this.mediaItem = mediaItem;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.isLive = isLive;
            this.defaultPositionMs = defaultPositionMs;
            this.durationMs = durationMs;
            return this;
        }

        public boolean isLive() {
            return isLive;
        }

        public long getDurationMs() {
            return durationMs;
        }

        public long getDefaultPositionMs() {
            return defaultPositionMs;
        }
    }

    public static final class Period {
        public Object uid;
        public int windowIndex;
        public long durationUs = C.TIME_UNSET;

        public Period set(Object uid, int windowIndex, long durationUs) {
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            return this;
        }

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }
    }
}
