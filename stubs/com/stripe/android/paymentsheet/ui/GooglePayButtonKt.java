// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.GooglePayButtonKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class GooglePayButtonKt {
    public static Object g(Object... p) { return standin.FragmentCalls.note("GooglePayButtonKt.g", p); }
}
