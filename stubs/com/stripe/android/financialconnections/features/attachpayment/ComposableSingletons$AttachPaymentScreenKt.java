// Stand-in for the payments SDK's com.stripe.android.financialconnections.features.attachpayment.ComposableSingletons$AttachPaymentScreenKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.financialconnections.features.attachpayment;

public class ComposableSingletons$AttachPaymentScreenKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$AttachPaymentScreenKt.a", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$AttachPaymentScreenKt.b", p); }
}
