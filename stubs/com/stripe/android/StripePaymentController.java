// Stand-in for the Stripe Android SDK (com.stripe.android.StripePaymentController): only the members the bundled fragments call.
package com.stripe.android;

public class StripePaymentController {
    public static Object b(Object... p) { return standin.FragmentCalls.note("StripePaymentController.b", p); }
    public static class Companion {
        public static Object a(java.lang.String p0) { return standin.FragmentCalls.note("StripePaymentController.Companion.a", p0); }
    }
}
