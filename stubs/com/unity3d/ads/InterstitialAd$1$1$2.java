// Stand-in for the Unity Ads SDK (com.unity3d.ads.InterstitialAd$1$1$2): the ad's value supplier; names the ad's kind and placement.
package com.unity3d.ads;

public final class InterstitialAd$1$1$2 {
    private InterstitialAd$1$1$2() {
    }

    public static Object a(InterstitialAd ad) {
        return "InterstitialAd:" + ad.placementId;
    }
}
