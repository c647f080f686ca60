// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkinglinkverification.ComposableSingletons$NetworkingLinkVerificationScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkinglinkverification;

/**
 * Only records the call; composes no list item.
 */
public class ComposableSingletons$NetworkingLinkVerificationScreenKt {
    public static Object a(androidx.compose.foundation.lazy.LazyItemScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$NetworkingLinkVerificationScreenKt.a", p0, p1, p2); }
}
