// Stand-in for the Stripe Android SDK (com.stripe.android.customersheet.injection.StripeCustomerAdapterModule): only the members the bundled fragments call.
package com.stripe.android.customersheet.injection;

public class StripeCustomerAdapterModule {
    public static class Companion {
        public static Object a(Object... p) { return standin.FragmentCalls.note("StripeCustomerAdapterModule.Companion.a", p); }
    }
}
