// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.PaymentMethodIconKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class PaymentMethodIconKt {
    public static Object d(int p0, androidx.compose.ui.graphics.ColorFilter p1, androidx.compose.ui.Alignment p2, androidx.compose.ui.Modifier p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("PaymentMethodIconKt.d", p0, p1, p2, p3, p4, p5, p6); }
}
