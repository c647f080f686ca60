/*
 * Carries a load listener and its error until run is called. The variant then picks which ad
 * kind's load helper receives both: 0 for interstitial, 1 for rewarded, and any other value for
 * rewarded offers.
 */
package com.unity3d.ads;

public final class LoadErrorRunnable implements Runnable {
    public final int variant;
    public final LoadListener listener;
    public final Throwable error;

    public LoadErrorRunnable(LoadListener loadListener, Throwable th, int i) {
        this.variant = i;
        this.listener = loadListener;
        this.error = th;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                InterstitialAd$Companion$load$1.a(this.listener, this.error);
                return;
            case 1:
                RewardedAd$Companion$load$1.a(this.listener, this.error);
                return;
            default:
                RewardedOffersAd$Companion$load$1.a(this.listener, this.error);
                return;
        }
    }
}
