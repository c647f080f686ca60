// Stand-in for the payments SDK's com.stripe.android.financialconnections.ui.theme.StripeThemeForConnectionsKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.financialconnections.ui.theme;

public class StripeThemeForConnectionsKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("StripeThemeForConnectionsKt.a", p); }
}
