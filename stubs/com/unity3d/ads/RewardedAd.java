// Stand-in for the Unity Ads SDK (com.unity3d.ads.RewardedAd): an ad of one placement, as the dispatchers hand it on.
package com.unity3d.ads;

public class RewardedAd {
    public final String placementId;

    public RewardedAd(String placementId) {
        this.placementId = placementId;
    }
}
