// Stand-in for the interactive media ads SDK's AdsRenderingSettings: how an ads manager shows ads.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A plain class made with new; in the IMA SDK this is an interface obtained from
 * ImaSdkFactory.createAdsRenderingSettings.
 */
public class AdsRenderingSettings {
    private int bitrateKbps = -1;
    private boolean enableCustomTabs;
    private boolean enablePreloading = true;
    private boolean focusSkipButtonWhenAvailable = true;
    private int loadVideoTimeout = 8000;
    private List<String> mimeTypes = new ArrayList<>();
    private double playAdsAfterTime = -1;
    private Set<UiElement> uiElements;

    public int getBitrateKbps() {
        return bitrateKbps;
    }

    public void setBitrateKbps(int bitrateKbps) {
        this.bitrateKbps = bitrateKbps;
    }

    public boolean getEnableCustomTabs() {
        return enableCustomTabs;
    }

    public void setEnableCustomTabs(boolean enableCustomTabs) {
        this.enableCustomTabs = enableCustomTabs;
    }

    public boolean getEnablePreloading() {
        return enablePreloading;
    }

    public void setEnablePreloading(boolean enablePreloading) {
        this.enablePreloading = enablePreloading;
    }

    public boolean getFocusSkipButtonWhenAvailable() {
        return focusSkipButtonWhenAvailable;
    }

    public void setFocusSkipButtonWhenAvailable(boolean focusSkipButtonWhenAvailable) {
        this.focusSkipButtonWhenAvailable = focusSkipButtonWhenAvailable;
    }

    public void setLoadVideoTimeout(int loadVideoTimeout) {
        this.loadVideoTimeout = loadVideoTimeout;
    }

    public List<String> getMimeTypes() {
        return mimeTypes;
    }

    public void setMimeTypes(List<String> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public void setPlayAdsAfterTime(double playAdsAfterTime) {
        this.playAdsAfterTime = playAdsAfterTime;
    }

    public void setUiElements(Set<UiElement> uiElements) {
        this.uiElements = uiElements;
    }
}
