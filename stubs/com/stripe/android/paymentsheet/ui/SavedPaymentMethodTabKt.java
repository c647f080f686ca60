// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class SavedPaymentMethodTabKt {
    public static Object f(java.lang.String p0, kotlin.jvm.functions.Function0 p1, androidx.compose.ui.Modifier p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("SavedPaymentMethodTabKt.f", p0, p1, p2, p3, p4, p5, p6); }
}
