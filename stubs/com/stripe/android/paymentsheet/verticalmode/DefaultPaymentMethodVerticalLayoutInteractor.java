// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.verticalmode;

public class DefaultPaymentMethodVerticalLayoutInteractor {
    public static class Companion {
        public static Object a(Object... p) { return standin.FragmentCalls.note("DefaultPaymentMethodVerticalLayoutInteractor.Companion.a", p); }
    }
}
