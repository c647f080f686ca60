// Stand-in for the interactive media ads SDK's AdProgressInfo: the progress of the playing ad.
package com.google.ads.interactivemedia.v3.api;

public class AdProgressInfo {
    private final double currentTime;
    private final double duration;

    public AdProgressInfo(double currentTime, double duration) {
        this.currentTime = currentTime;
        this.duration = duration;
    }

    /**
     * Break and period length repeat the ad's duration here; the SDK reports them separately.
     */
    public double getAdBreakDuration() {
        return duration;
    }

    public double getAdPeriodDuration() {
        return duration;
    }

    public int getAdPosition() {
        return 1;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public double getDuration() {
        return duration;
    }

    public int getTotalAds() {
        return 1;
    }
}
