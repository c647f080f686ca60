// Stand-in for the Unity Ads SDK (com.unity3d.ads.RewardedOffersAd$Companion$load$1): reports a failed load of this kind to the listener.
package com.unity3d.ads;

public final class RewardedOffersAd$Companion$load$1 {
    private RewardedOffersAd$Companion$load$1() {
    }

    public static void a(LoadListener listener, Throwable error) {
        listener.onAdLoadFailed("RewardedOffersAd", error);
    }
}
