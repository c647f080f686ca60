// Stand-in for the interactive media ads SDK's UniversalAdId: an ad's id in a registry.
package com.google.ads.interactivemedia.v3.api;

public class UniversalAdId {
    private final String adIdRegistry;
    private final String adIdValue;

    public UniversalAdId(String adIdRegistry, String adIdValue) {
        this.adIdRegistry = adIdRegistry;
        this.adIdValue = adIdValue;
    }

    public String getAdIdRegistry() {
        return adIdRegistry;
    }

    public String getAdIdValue() {
        return adIdValue;
    }
}
