// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt): only the members the bundled fragments call.
package com.stripe.android.link.ui.wallet;

public class WalletPaymentMethodMenuKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("WalletPaymentMethodMenuKt.b", p); }
}
