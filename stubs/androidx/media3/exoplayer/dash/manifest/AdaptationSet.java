// Stand-in for media3's DASH AdaptationSet: interchangeable representations of one track type.
package androidx.media3.exoplayer.dash.manifest;

import java.util.List;

public final class AdaptationSet {
    public final long id;
    public final int type;
    public final List<Representation> representations;

    /**
     * Takes only id, type and representations, unlike media3's, which also takes descriptor lists.
     */
    public AdaptationSet(long id, int type, List<Representation> representations) {
        this.id = id;
        this.type = type;
        this.representations = representations;
    }
}
