// Stand-in for the payments SDK's com.stripe.android.payments.core.injection.NextActionHandlerModule (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.payments.core.injection;

public class NextActionHandlerModule {
    public static class Companion {
        public static Object a(Object... p) { return standin.FragmentCalls.note("NextActionHandlerModule.Companion.a", p); }
    }
}
