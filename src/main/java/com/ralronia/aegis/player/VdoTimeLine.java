/*
 * Describes windows by index, each with a duration in ms and a live flag; isEmpty is derived from
 * getWindowCount alone.
 */
package com.ralronia.aegis.player;

/**
 * The media items the player holds, as windows with a duration each.
 */
public interface VdoTimeLine {

    VdoTimeLine EMPTY = new VdoTimeLine() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public long getWindowDurationMs(int windowIndex) {
            // With a count of 0 every index is out of range, so both lookups always throw.
            throw new IndexOutOfBoundsException();
        }

        @Override
        public boolean isWindowLive(int windowIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    int getWindowCount();

    long getWindowDurationMs(int windowIndex);

    boolean isWindowLive(int windowIndex);

    default boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
