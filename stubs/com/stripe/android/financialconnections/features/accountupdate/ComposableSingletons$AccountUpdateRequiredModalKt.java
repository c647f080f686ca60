// Stand-in for the payments SDK's com.stripe.android.financialconnections.features.accountupdate.ComposableSingletons$AccountUpdateRequiredModalKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.financialconnections.features.accountupdate;

public class ComposableSingletons$AccountUpdateRequiredModalKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$AccountUpdateRequiredModalKt.a", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$AccountUpdateRequiredModalKt.b", p); }
}
