// Stand-in for the interactive media ads SDK's Ad: the one ad that the stand-in ad service serves.
package com.google.ads.interactivemedia.v3.api;

import java.util.Collections;
import java.util.List;

/**
 * Every getter gives a fixed value, unlike the SDK, whose Ad reports those of the ad actually
 * served.
 */
public class Ad {
    private final AdPodInfo adPodInfo = new AdPodInfo();

    public String getAdId() {
        return "stand-in-ad";
    }

    public String getTitle() {
        return "Stand-in ad";
    }

    public double getDuration() {
        return 10.0;
    }

    public boolean isSkippable() {
        return true;
    }

    public AdPodInfo getAdPodInfo() {
        return adPodInfo;
    }

    public List<CompanionAd> getCompanionAds() {
        return Collections.emptyList();
    }

    public UniversalAdId[] getUniversalAdIds() {
        return new UniversalAdId[0];
    }
}
