// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkingsavetolinkverification.ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification;

/**
 * Both methods only record the call via standin.FragmentCalls.note; nothing is composed.
 */
public class ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt {
    public static Object a(androidx.compose.foundation.layout.RowScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt.a", p0, p1, p2); }
    public static Object b(androidx.compose.foundation.lazy.LazyItemScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt.b", p0, p1, p2); }
}
