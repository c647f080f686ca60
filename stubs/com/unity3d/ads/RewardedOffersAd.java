// Stand-in for the Unity Ads SDK (com.unity3d.ads.RewardedOffersAd): an ad of one placement, as the dispatchers hand it on.
package com.unity3d.ads;

public class RewardedOffersAd {
    public final String placementId;

    public RewardedOffersAd(String placementId) {
        this.placementId = placementId;
    }
}
