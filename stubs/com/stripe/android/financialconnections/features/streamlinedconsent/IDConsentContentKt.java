// Stand-in for the payments SDK's com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.financialconnections.features.streamlinedconsent;

/**
 * Only records the call; draws nothing.
 */
public class IDConsentContentKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("IDConsentContentKt.b", p); }
}
