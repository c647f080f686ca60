// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.AccountItemKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

public class AccountItemKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("AccountItemKt.a", p); }
}
