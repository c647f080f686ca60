// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.ComposableSingletons$ErrorContentKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

public class ComposableSingletons$ErrorContentKt {
    public static Object c(androidx.compose.foundation.layout.PaddingValues p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$ErrorContentKt.c", p0, p1, p2); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$ErrorContentKt.b", p); }
    public static Object f(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$ErrorContentKt.f", p); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$ErrorContentKt.g", p); }
    public static Object h(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$ErrorContentKt.h", p); }
}
