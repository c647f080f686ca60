// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.manualentry.ComposableSingletons$ManualEntryScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.manualentry;

/**
 * Composes nothing; it only records the call.
 */
public class ComposableSingletons$ManualEntryScreenKt {
    public static Object a(androidx.compose.foundation.layout.RowScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$ManualEntryScreenKt.a", p0, p1, p2); }
}
