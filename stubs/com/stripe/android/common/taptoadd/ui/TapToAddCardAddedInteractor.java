// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.TapToAddCardAddedInteractor): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddCardAddedInteractor {
    public static class State {
    }
}
