// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.ErrorContentKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

public class ErrorContentKt {
    public static Object o(com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError p0, kotlin.jvm.functions.Function0 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("ErrorContentKt.o", p0, p1, p2, p3, p4); }
    public static Object j(Object... p) { return standin.FragmentCalls.note("ErrorContentKt.j", p); }
    public static Object d(Object... p) { return standin.FragmentCalls.note("ErrorContentKt.d", p); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("ErrorContentKt.e", p); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("ErrorContentKt.g", p); }
    public static Object i(Object... p) { return standin.FragmentCalls.note("ErrorContentKt.i", p); }
    public static Object l(Object... p) { return standin.FragmentCalls.note("ErrorContentKt.l", p); }
    public static Object f(Object... p) { return standin.FragmentCalls.note("ErrorContentKt.f", p); }
}
