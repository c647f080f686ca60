// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.LoadingContentKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

public class LoadingContentKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("LoadingContentKt.b", p); }
}
