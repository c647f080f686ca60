/*
 * Checks two kind-keyed dispatchers from the ads package. AdValueSupplier returns a label made of
 * the held ad's type and identifier. LoadErrorRunnable reports a Throwable to a LoadListener under
 * an ad type name chosen by kind.
 */
package com.unity3d.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AdDispatchTest {

    @Test
    public void adValueSupplierRoutesEachKindToItsAd() {
        // Kinds 0 to 3 read the held ad as BannerAd, InterstitialAd, RewardedAd and
        // RewardedOffersAd. Any higher kind, as 9 shows, takes the RewardedOffersAd branch.
        assertEquals("BannerAd:b1", new AdValueSupplier(new BannerAd("b1"), 0).invoke());
        assertEquals("InterstitialAd:i1", new AdValueSupplier(new InterstitialAd("i1"), 1).invoke());
        assertEquals("RewardedAd:r1", new AdValueSupplier(new RewardedAd("r1"), 2).invoke());
        assertEquals("RewardedOffersAd:o1", new AdValueSupplier(new RewardedOffersAd("o1"), 3).invoke());
        assertEquals("RewardedOffersAd:o2", new AdValueSupplier(new RewardedOffersAd("o2"), 9).invoke());
    }

    @Test
    public void adValueSupplierWithAnotherKindFailsOnlyWhenInvoked() {
        // The constructor does not check the pairing. A BannerAd under kind 2, which expects a
        // RewardedAd, only fails with ClassCastException once invoke casts it.
        AdValueSupplier supplier = new AdValueSupplier(new BannerAd("b1"), 2);
        try {
            supplier.invoke();
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void loadErrorRunnableReportsTheErrorOfEachKind() {
        final List<String> kinds = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();
        LoadListener listener = (kind, error) -> {
            kinds.add(kind);
            errors.add(error);
        };
        Throwable error = new IllegalStateException("no fill");
        // Kinds 0, 1 and 2 report InterstitialAd, RewardedAd and RewardedOffersAd, and kind 7
        // falls through to RewardedOffersAd. The listener receives the very Throwable instance
        // that was given to the runnable.
        new LoadErrorRunnable(listener, error, 0).run();
        new LoadErrorRunnable(listener, error, 1).run();
        new LoadErrorRunnable(listener, error, 2).run();
        new LoadErrorRunnable(listener, error, 7).run();
        assertEquals(List.of("InterstitialAd", "RewardedAd", "RewardedOffersAd", "RewardedOffersAd"), kinds);
        assertSame(error, errors.get(3));
    }
}
