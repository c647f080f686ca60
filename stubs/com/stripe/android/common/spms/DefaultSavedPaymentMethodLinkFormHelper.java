// Stand-in for the Stripe Android SDK (com.stripe.android.common.spms.DefaultSavedPaymentMethodLinkFormHelper): only the members the bundled fragments call.
package com.stripe.android.common.spms;

public class DefaultSavedPaymentMethodLinkFormHelper {
    public static Object a(Object... p) { return standin.FragmentCalls.note("DefaultSavedPaymentMethodLinkFormHelper.a", p); }
}
