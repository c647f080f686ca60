// Stand-in for the payments SDK's com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.payments.core.authentication.threeds2;

public class Stripe3DS2NextActionHandler {
    public static Object a(Object... p) { return standin.FragmentCalls.note("Stripe3DS2NextActionHandler.a", p); }
}
