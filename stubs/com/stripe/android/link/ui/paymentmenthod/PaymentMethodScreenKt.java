// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt): only the members the bundled fragments call.
package com.stripe.android.link.ui.paymentmenthod;

public class PaymentMethodScreenKt {
    public static Object c(com.stripe.android.link.ui.paymentmenthod.PaymentMethodState p0, androidx.compose.animation.AnimatedVisibilityScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("PaymentMethodScreenKt.c", p0, p1, p2, p3); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("PaymentMethodScreenKt.g", p); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("PaymentMethodScreenKt.a", p); }
}
