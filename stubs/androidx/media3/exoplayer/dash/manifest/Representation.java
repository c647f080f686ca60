// Stand-in for media3's DASH Representation: one encoded stream of an adaptation set (its format and base URL).
package androidx.media3.exoplayer.dash.manifest;

import androidx.media3.common.Format;

public final class Representation {
    public final Format format;
    /**
     * media3 keeps a list of base URLs instead.
     */
    public final String baseUrl;

    public Representation(Format format, String baseUrl) {
        this.format = format;
        this.baseUrl = baseUrl;
    }
}
