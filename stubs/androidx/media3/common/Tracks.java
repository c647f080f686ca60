// Stand-in for media3's Tracks: the track groups of the current item with their support and selection.
package androidx.media3.common;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(ImmutableList.of());

    private final ImmutableList<Group> groups;

    public Tracks(List<Group> groups) {
        this.groups = ImmutableList.copyOf(groups);
    }

    public ImmutableList<Group> getGroups() {
        return groups;
    }

    public boolean isEmpty() {
        return groups.isEmpty();
    }

    public boolean containsType(int trackType) {
        for (Group group : groups) {
            if (group.getType() == trackType) {
                return true;
            }
        }
        return false;
    }

    public boolean isTypeSelected(int trackType) {
        for (Group group : groups) {
            if (group.getType() == trackType && group.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public static final class Group {
        public final int length;
        private final TrackGroup mediaTrackGroup;
        private final boolean[] trackSupported;
        private final boolean[] trackSelected;

        /**
         * adaptiveSupported is ignored and the array lengths are not checked, while media3 keeps
         * the flag and requires both arrays to match the group's length.
         */
        public Group(TrackGroup mediaTrackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
            this.mediaTrackGroup = mediaTrackGroup;
            this.length = mediaTrackGroup.length;
            this.trackSupported = new boolean[length];
            for (int i = 0; i < length; i++) {
                trackSupported[i] = trackSupport[i] == 4;
            }
            this.trackSelected = trackSelected.clone();
        }

        public TrackGroup getMediaTrackGroup() {
            return mediaTrackGroup;
        }

        public int getType() {
            return mediaTrackGroup.type;
        }

        public Format getTrackFormat(int trackIndex) {
            return mediaTrackGroup.getFormat(trackIndex);
        }

        public boolean isTrackSupported(int trackIndex) {
            return trackSupported[trackIndex];
        }

        public boolean isTrackSupported(int trackIndex, boolean allowExceedsCapabilities) {
            // allowExceedsCapabilities is ignored, so this answers like the one-argument form,
            // while media3 also counts tracks that exceed capabilities as supported when it is
            // true.
            return trackSupported[trackIndex];
        }

        public boolean isTrackSelected(int trackIndex) {
            return trackSelected[trackIndex];
        }

        public boolean isSelected() {
            for (boolean selected : trackSelected) {
                if (selected) {
                    return true;
                }
            }
            return false;
        }
    }
}
