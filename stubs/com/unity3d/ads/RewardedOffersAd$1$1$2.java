// Stand-in for the Unity Ads SDK (com.unity3d.ads.RewardedOffersAd$1$1$2): the ad's value supplier; names the ad's kind and placement.
package com.unity3d.ads;

public final class RewardedOffersAd$1$1$2 {
    private RewardedOffersAd$1$1$2() {
    }

    public static Object a(RewardedOffersAd ad) {
        return "RewardedOffersAd:" + ad.placementId;
    }
}
