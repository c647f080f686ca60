// Stand-in for the interactive media ads SDK's AdsRequest: what to ask the ad service for.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

import java.util.List;

/**
 * Setters only store their values here. In the IMA SDK, AdsRequest is an interface obtained from
 * ImaSdkFactory.createAdsRequest(), and the SDK reads these values when the request is passed to
 * AdsLoader.requestAds().
 */
public class AdsRequest {
    private String adTagUrl;
    private String adsResponse;
    private ContentProgressProvider contentProgressProvider;
    private boolean adWillAutoPlay;
    private boolean adWillPlayMuted;
    private float contentDuration;
    private List<String> contentKeywords;
    private String contentTitle;
    private boolean continuousPlayback;
    private float liveStreamPrefetchSeconds;
    private float vastLoadTimeout;

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public String getAdsResponse() {
        return adsResponse;
    }

    public void setAdsResponse(String adsResponse) {
        this.adsResponse = adsResponse;
    }

    public ContentProgressProvider getContentProgressProvider() {
        return contentProgressProvider;
    }

    public void setContentProgressProvider(ContentProgressProvider contentProgressProvider) {
        this.contentProgressProvider = contentProgressProvider;
    }

    public void setAdWillAutoPlay(boolean adWillAutoPlay) {
        this.adWillAutoPlay = adWillAutoPlay;
    }

    public void setAdWillPlayMuted(boolean adWillPlayMuted) {
        this.adWillPlayMuted = adWillPlayMuted;
    }

    public void setContentDuration(float contentDuration) {
        this.contentDuration = contentDuration;
    }

    public void setContentKeywords(List<String> contentKeywords) {
        this.contentKeywords = contentKeywords;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContinuousPlayback(boolean continuousPlayback) {
        this.continuousPlayback = continuousPlayback;
    }

    public void setLiveStreamPrefetchSeconds(float liveStreamPrefetchSeconds) {
        this.liveStreamPrefetchSeconds = liveStreamPrefetchSeconds;
    }

    public void setVastLoadTimeout(float vastLoadTimeout) {
        this.vastLoadTimeout = vastLoadTimeout;
    }
}
