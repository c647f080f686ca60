// Stand-in for media3's TrackGroup: tracks of one type that carry the same content.
package androidx.media3.common;

import java.util.Arrays;

public final class TrackGroup {
    public final String id;
    public final int length;
    public final int type;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this("", formats);
    }

    public TrackGroup(String id, Format... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
        // An empty formats array gives TRACK_TYPE_UNKNOWN here, while media3's TrackGroup rejects
        // it with IllegalArgumentException.
        int t = formats.length == 0 ? C.TRACK_TYPE_UNKNOWN : MimeTypes.getTrackType(formats[0].sampleMimeType);
        if (t == C.TRACK_TYPE_UNKNOWN && formats.length > 0) {
            t = MimeTypes.getTrackType(formats[0].containerMimeType);
        }
        this.type = t;
    }

    public Format getFormat(int index) {
        return formats[index];
    }

    public int indexOf(Format format) {
        for (int i = 0; i < formats.length; i++) {
            if (formats[i] == format) {
                return i;
            }
        }
        return C.INDEX_UNSET;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackGroup && ((TrackGroup) o).id.equals(id) && Arrays.equals(((TrackGroup) o).formats, formats);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + Arrays.hashCode(formats);
    }
}
