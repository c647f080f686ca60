// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.wallet.PaymentDetailsKt): only the members the bundled fragments call.
package com.stripe.android.link.ui.wallet;

/**
 * All three methods render nothing, only handing their arguments to standin.FragmentCalls.note,
 * unlike SDK Compose functions.
 */
public class PaymentDetailsKt {
    public static Object p(androidx.compose.foundation.layout.RowScope p0, androidx.compose.ui.Modifier p1, com.stripe.android.model.ConsumerPaymentDetails.PaymentDetails p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("PaymentDetailsKt.p", p0, p1, p2, p3, p4, p5, p6); }
    public static Object n(androidx.compose.foundation.layout.RowScope p0, androidx.compose.ui.Modifier p1, com.stripe.android.model.ConsumerPaymentDetails.BankAccount p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("PaymentDetailsKt.n", p0, p1, p2, p3, p4, p5, p6); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("PaymentDetailsKt.c", p); }
}
