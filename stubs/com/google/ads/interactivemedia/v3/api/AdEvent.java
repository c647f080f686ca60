// Stand-in for the interactive media ads SDK's AdEvent: a step of ad playback told to event listeners.
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public class AdEvent {
    private final AdEventType type;
    private final Ad ad;
    private final Map<String, String> adData;

    public AdEvent(AdEventType type, Ad ad, Map<String, String> adData) {
        this.type = type;
        this.ad = ad;
        this.adData = adData;
    }

    public AdEventType getType() {
        return type;
    }

    public Ad getAd() {
        return ad;
    }

    public Map<String, String> getAdData() {
        return adData;
    }

    /**
     * Only nine types exist here; the SDK has more, such as FIRST_QUARTILE, MIDPOINT and CLICKED.
     */
    public enum AdEventType {
        ALL_ADS_COMPLETED,
        COMPLETED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        LOADED,
        PAUSED,
        RESUMED,
        SKIPPED,
        STARTED
    }

    public interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
