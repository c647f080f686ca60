// Stand-in for media3's TrackSelectionOverride: forces the given tracks of one group.
package androidx.media3.common;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final ImmutableList<Integer> trackIndices;

    public TrackSelectionOverride(TrackGroup mediaTrackGroup, int trackIndex) {
        this(mediaTrackGroup, ImmutableList.of(trackIndex));
    }

    public TrackSelectionOverride(TrackGroup mediaTrackGroup, List<Integer> trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        // Indices are not range-checked here, while media3 throws IndexOutOfBoundsException for an
        // index below 0 or at least the group length.
        this.trackIndices = ImmutableList.copyOf(trackIndices);
    }

    public int getType() {
        return mediaTrackGroup.type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackSelectionOverride && ((TrackSelectionOverride) o).mediaTrackGroup.equals(mediaTrackGroup)
                && ((TrackSelectionOverride) o).trackIndices.equals(trackIndices);
    }

    @Override
    public int hashCode() {
        return mediaTrackGroup.hashCode() + 31 * trackIndices.hashCode();
    }
}
