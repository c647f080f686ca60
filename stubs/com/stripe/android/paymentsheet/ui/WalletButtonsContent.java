// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.WalletButtonsContent): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class WalletButtonsContent {
    public static Object c(Object... p) { return standin.FragmentCalls.note("WalletButtonsContent.c", p); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("WalletButtonsContent.a", p); }
    public static Object i(Object... p) { return standin.FragmentCalls.note("WalletButtonsContent.i", p); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("WalletButtonsContent.e", p); }
}
