// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup;

/**
 * Nothing is composed: each method only passes its name and arguments to
 * standin.FragmentCalls.note and returns that result.
 */
public class NetworkingLinkLoginWarmupScreenKt {
    public static Object k(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("NetworkingLinkLoginWarmupScreenKt.k", p0); }
    public static Object p(com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState p0, androidx.compose.foundation.lazy.LazyItemScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("NetworkingLinkLoginWarmupScreenKt.p", p0, p1, p2, p3); }
    public static Object d(com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState p0, kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function0 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("NetworkingLinkLoginWarmupScreenKt.d", p0, p1, p2, p3, p4, p5); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("NetworkingLinkLoginWarmupScreenKt.e", p); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("NetworkingLinkLoginWarmupScreenKt.g", p); }
    public static Object i(Object... p) { return standin.FragmentCalls.note("NetworkingLinkLoginWarmupScreenKt.i", p); }
}
