// Stand-in for media3's CmcdConfiguration: only its per-request configuration interface.
package androidx.media3.exoplayer.upstream;

public final class CmcdConfiguration {
    public interface RequestConfig {
        default int getRequestedMaximumThroughputKbps(int throughputKbps) {
            return -2147483647;
        }
    }

    private CmcdConfiguration() {}
}
