// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification;

/**
 * Nothing is composed: each method only hands its name and arguments to standin.FragmentCalls.note
 * and returns that.
 */
public class NetworkingSaveToLinkVerificationScreenKt {
    public static Object a(com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState p0, kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function1 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("NetworkingSaveToLinkVerificationScreenKt.a", p0, p1, p2, p3, p4, p5); }
    public static Object m(com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState.Payload p0, androidx.compose.foundation.lazy.LazyItemScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("NetworkingSaveToLinkVerificationScreenKt.m", p0, p1, p2, p3); }
    public static Object j(Object... p) { return standin.FragmentCalls.note("NetworkingSaveToLinkVerificationScreenKt.j", p); }
    public static Object n(Object... p) { return standin.FragmentCalls.note("NetworkingSaveToLinkVerificationScreenKt.n", p); }
}
