// Stand-in for the Unity Ads SDK (com.unity3d.ads.RewardedAd$1$1$2): the ad's value supplier; names the ad's kind and placement.
package com.unity3d.ads;

public final class RewardedAd$1$1$2 {
    private RewardedAd$1$1$2() {
    }

    public static Object a(RewardedAd ad) {
        return "RewardedAd:" + ad.placementId;
    }
}
