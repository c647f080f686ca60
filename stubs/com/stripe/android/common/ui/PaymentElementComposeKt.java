// Stand-in for the Stripe Android SDK (com.stripe.android.common.ui.PaymentElementComposeKt): only the members the bundled fragments call.
package com.stripe.android.common.ui;

public class PaymentElementComposeKt {
    public static Object a(java.lang.String p0, com.stripe.android.paymentelement.callbacks.PaymentElementCallbacks p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("PaymentElementComposeKt.a", p0, p1, p2, p3, p4); }
}
