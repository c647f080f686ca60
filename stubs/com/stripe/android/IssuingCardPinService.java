// Stand-in for the Stripe Android SDK (com.stripe.android.IssuingCardPinService): only the members the bundled fragments call.
package com.stripe.android;

public class IssuingCardPinService {
    public static class Companion {
        public static Object b(java.lang.String p0) { return standin.FragmentCalls.note("IssuingCardPinService.Companion.b", p0); }
        public static Object a(java.lang.String p0) { return standin.FragmentCalls.note("IssuingCardPinService.Companion.a", p0); }
    }
}
