// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkinglinkverification;

/**
 * Nothing is composed: each method only hands its name and arguments to standin.FragmentCalls.note
 * and returns that.
 */
public class NetworkingLinkVerificationScreenKt {
    public static Object b(com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState.Payload p0, androidx.compose.foundation.lazy.LazyItemScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("NetworkingLinkVerificationScreenKt.b", p0, p1, p2, p3); }
    public static Object h(com.stripe.android.financialconnections.presentation.Async p0, com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState.Payload p1, kotlin.jvm.functions.Function1 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("NetworkingLinkVerificationScreenKt.h", p0, p1, p2, p3, p4, p5); }
    public static Object j(Object... p) { return standin.FragmentCalls.note("NetworkingLinkVerificationScreenKt.j", p); }
}
