// Stand-in for the Unity Ads SDK (com.unity3d.ads.InterstitialAd): an ad of one placement, as the dispatchers hand it on.
package com.unity3d.ads;

public class InterstitialAd {
    public final String placementId;

    public InterstitialAd(String placementId) {
        this.placementId = placementId;
    }
}
