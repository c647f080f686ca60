/*
 * Supplies a value for one of four ad kinds. The stored ad is cast to the type the variant names
 * and passed to that kind's static helper, so a mismatched ad fails with ClassCastException.
 */
package com.unity3d.ads;

import kotlin.jvm.functions.Function0;

public final class AdValueSupplier implements Function0<Object> {
    public final int variant;
    public final Object ad;

    public AdValueSupplier(Object obj, int i) {
        this.variant = i;
        this.ad = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.ad;
        switch (this.variant) {
            case 0:
                return BannerAd$1$1$2.a((BannerAd) obj);
            case 1:
                return InterstitialAd$1$1$2.a((InterstitialAd) obj);
            case 2:
                return RewardedAd$1$1$2.a((RewardedAd) obj);
            default:
                return RewardedOffersAd$1$1$2.a((RewardedOffersAd) obj);
        }
    }
}
