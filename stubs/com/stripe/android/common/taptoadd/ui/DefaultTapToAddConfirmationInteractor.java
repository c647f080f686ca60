// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.DefaultTapToAddConfirmationInteractor): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui;

public class DefaultTapToAddConfirmationInteractor {
    public static class Factory {
    }
    public static Object a(Object... p) { return standin.FragmentCalls.note("DefaultTapToAddConfirmationInteractor.a", p); }
}
