/*
 * Leaves CMCD's requested maximum throughput equal to the throughput value passed in, unchanged.
 */
package com.ralronia.aegis.core.playback;

import androidx.media3.exoplayer.upstream.CmcdConfiguration;

class ThroughputRequestConfig implements CmcdConfiguration.RequestConfig {
    @Override
    public int getRequestedMaximumThroughputKbps(int throughputKbps) {
        return throughputKbps;
    }

    public ThroughputRequestConfig() {}
}
