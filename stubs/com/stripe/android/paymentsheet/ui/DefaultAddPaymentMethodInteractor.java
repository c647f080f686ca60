// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class DefaultAddPaymentMethodInteractor {
    public static class Companion {
        public static Object b(Object... p) { return standin.FragmentCalls.note("DefaultAddPaymentMethodInteractor.Companion.b", p); }
    }
}
