// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

/**
 * Methods only log calls via FragmentCalls.note; c, unlike the SDK, draws nothing.
 */
public class UpdatePaymentMethodUIKt {
    public static Object c(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, androidx.compose.ui.Modifier p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("UpdatePaymentMethodUIKt.c", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object i(Object... p) { return standin.FragmentCalls.note("UpdatePaymentMethodUIKt.i", p); }
    public static Object o(Object... p) { return standin.FragmentCalls.note("UpdatePaymentMethodUIKt.o", p); }
    public static Object s(Object... p) { return standin.FragmentCalls.note("UpdatePaymentMethodUIKt.s", p); }
}
