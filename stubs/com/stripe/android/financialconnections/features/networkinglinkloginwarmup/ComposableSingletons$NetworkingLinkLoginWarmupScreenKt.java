// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkinglinkloginwarmup.ComposableSingletons$NetworkingLinkLoginWarmupScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup;

/**
 * Both methods only record the call via standin.FragmentCalls.note; nothing is drawn.
 */
public class ComposableSingletons$NetworkingLinkLoginWarmupScreenKt {
    public static Object a(androidx.compose.foundation.lazy.LazyItemScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$NetworkingLinkLoginWarmupScreenKt.a", p0, p1, p2); }
    public static Object b(androidx.compose.foundation.layout.RowScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$NetworkingLinkLoginWarmupScreenKt.b", p0, p1, p2); }
}
