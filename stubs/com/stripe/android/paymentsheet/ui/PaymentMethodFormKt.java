// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.PaymentMethodFormKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class PaymentMethodFormKt {
    public static Object a(java.lang.String p0, com.stripe.android.paymentsheet.paymentdatacollection.FormArguments p1, boolean p2, kotlin.jvm.functions.Function1 p3, java.util.List p4, androidx.compose.ui.Modifier p5, int p6, int p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("PaymentMethodFormKt.a", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
}
