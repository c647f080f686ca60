// Stand-in for media3's DASH Period: a span of the presentation with its adaptation sets.
package androidx.media3.exoplayer.dash.manifest;

import java.util.List;

public final class Period {
    public final String id;
    public final long startMs;
    public final List<AdaptationSet> adaptationSets;

    public Period(String id, long startMs, List<AdaptationSet> adaptationSets) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = adaptationSets;
    }
}
