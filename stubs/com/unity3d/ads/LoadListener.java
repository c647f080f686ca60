// Stand-in for the Unity Ads SDK (com.unity3d.ads.LoadListener): told when an ad fails to load.
package com.unity3d.ads;

public interface LoadListener {
    void onAdLoadFailed(String adKind, Throwable error);
}
