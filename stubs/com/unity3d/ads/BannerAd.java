// Stand-in for the Unity Ads SDK (com.unity3d.ads.BannerAd): an ad of one placement, as the dispatchers hand it on.
package com.unity3d.ads;

public class BannerAd {
    public final String placementId;

    public BannerAd(String placementId) {
        this.placementId = placementId;
    }
}
