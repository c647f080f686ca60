// Stand-in for media3's MediaLoadData: what kind of data a load carried.
package androidx.media3.exoplayer.source;

import androidx.media3.common.Format;

public final class MediaLoadData {
    public final int dataType;
    public final int trackType;
    public final Format trackFormat;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    /**
     * This stub has no parameters for media3's track selection reason and data.
     */
    public MediaLoadData(int dataType, int trackType, Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
