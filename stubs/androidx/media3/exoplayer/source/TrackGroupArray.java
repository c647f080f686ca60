// Stand-in for media3's TrackGroupArray: the track groups of one renderer or period.
package androidx.media3.exoplayer.source;

import androidx.media3.common.TrackGroup;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final int length;
    private final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        // This stub keeps the caller's array, whereas media3 copies the groups into an immutable
        // list.
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }

    public TrackGroup get(int index) {
        return trackGroups[index];
    }

    public boolean isEmpty() {
        return length == 0;
    }
}
