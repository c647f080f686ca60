// Stand-in for the payments SDK's com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.financialconnections.features.attachpayment;

public class AttachPaymentScreenKt {
    public static Object f(Object... p) { return standin.FragmentCalls.note("AttachPaymentScreenKt.f", p); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("AttachPaymentScreenKt.a", p); }
}
