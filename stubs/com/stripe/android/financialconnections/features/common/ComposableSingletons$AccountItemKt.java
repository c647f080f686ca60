// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.ComposableSingletons$AccountItemKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

public class ComposableSingletons$AccountItemKt {
    public static Object i(androidx.compose.foundation.layout.PaddingValues p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$AccountItemKt.i", p0, p1, p2); }
}
