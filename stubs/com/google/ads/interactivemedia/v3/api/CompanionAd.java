// Stand-in for the interactive media ads SDK's CompanionAd: a companion banner of an ad.
package com.google.ads.interactivemedia.v3.api;

public class CompanionAd {
    public String getApiFramework() {
        return null;
    }

    /**
     * This stub gives a fixed size; the SDK gives the served companion's size.
     */
    public int getHeight() {
        return 250;
    }

    public String getResourceValue() {
        return "";
    }

    public int getWidth() {
        return 300;
    }
}
