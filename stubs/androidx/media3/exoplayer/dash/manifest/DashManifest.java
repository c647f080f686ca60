// Stand-in for media3's DashManifest: a parsed MPD (static or dynamic, duration, periods).
package androidx.media3.exoplayer.dash.manifest;

import java.util.List;

public final class DashManifest {
    public final boolean dynamic;
    public final long durationMs;
    private final List<Period> periods;

    public DashManifest(boolean dynamic, long durationMs, List<Period> periods) {
        this.dynamic = dynamic;
        this.durationMs = durationMs;
        this.periods = periods;
    }

    public int getPeriodCount() {
        return periods.size();
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }
}
