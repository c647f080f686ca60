// Stand-in for the Stripe Android SDK (com.stripe.android.common.spms.DefaultCvcFormHelper): only the members the bundled fragments call.
package com.stripe.android.common.spms;

public class DefaultCvcFormHelper {
    public static class Factory {
    }
    public static Object a(Object... p) { return standin.FragmentCalls.note("DefaultCvcFormHelper.a", p); }
}
