// Stand-in for the payments SDK's com.stripe.android.uicore.StripeThemeKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.uicore;

public class StripeThemeKt {
    public static Object e(Object... p) { return standin.FragmentCalls.note("StripeThemeKt.e", p); }
    public static Object o(Object... p) { return standin.FragmentCalls.note("StripeThemeKt.o", p); }
}
