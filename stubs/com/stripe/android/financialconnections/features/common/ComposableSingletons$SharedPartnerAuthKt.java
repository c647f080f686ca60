// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.ComposableSingletons$SharedPartnerAuthKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

public class ComposableSingletons$SharedPartnerAuthKt {
    public static Object a(androidx.compose.foundation.layout.BoxWithConstraintsScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$SharedPartnerAuthKt.a", p0, p1, p2); }
}
