// Stand-in for the Unity Ads SDK (com.unity3d.ads.BannerAd$1$1$2): the ad's value supplier; names the ad's kind and placement.
package com.unity3d.ads;

public final class BannerAd$1$1$2 {
    private BannerAd$1$1$2() {
    }

    public static Object a(BannerAd ad) {
        return "BannerAd:" + ad.placementId;
    }
}
