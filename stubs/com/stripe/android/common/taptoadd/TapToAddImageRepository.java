// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.TapToAddImageRepository): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd;

public class TapToAddImageRepository {
    public static class CardArt {
    }
}
