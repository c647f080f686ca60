// Stand-in for the payments SDK's com.stripe.android.financialconnections.features.error.ErrorScreenKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.financialconnections.features.error;

/**
 * These methods only record the call via standin.FragmentCalls.note; nothing is drawn.
 */
public class ErrorScreenKt {
    public static Object d(Object... p) { return standin.FragmentCalls.note("ErrorScreenKt.d", p); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("ErrorScreenKt.g", p); }
    public static Object h(Object... p) { return standin.FragmentCalls.note("ErrorScreenKt.h", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("ErrorScreenKt.b", p); }
}
