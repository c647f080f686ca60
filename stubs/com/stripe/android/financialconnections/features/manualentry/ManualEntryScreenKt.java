// Stand-in for the payments SDK's com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.financialconnections.features.manualentry;

/**
 * Only records the call; draws nothing.
 */
public class ManualEntryScreenKt {
    public static Object u(Object... p) { return standin.FragmentCalls.note("ManualEntryScreenKt.u", p); }
}
