// Stand-in for the interactive media ads SDK's AdPodInfo: where an ad sits in its ad break.
package com.google.ads.interactivemedia.v3.api;

/**
 * Fixed values here, where the SDK reports the served ad's own break.
 */
public class AdPodInfo {
    public int getAdPosition() {
        return 1;
    }

    public double getMaxDuration() {
        return 10.0;
    }

    public int getPodIndex() {
        return 0;
    }

    public double getTimeOffset() {
        return 0.0;
    }

    public int getTotalAds() {
        return 1;
    }

    public boolean isBumper() {
        return false;
    }
}
