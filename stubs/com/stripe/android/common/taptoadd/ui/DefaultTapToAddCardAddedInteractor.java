// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui;

public class DefaultTapToAddCardAddedInteractor {
    public static class Factory {
        public static Object b(Object... p) { return standin.FragmentCalls.note("DefaultTapToAddCardAddedInteractor.Factory.b", p); }
        public static Object a(Object... p) { return standin.FragmentCalls.note("DefaultTapToAddCardAddedInteractor.Factory.a", p); }
    }
}
