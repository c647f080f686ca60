// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class SavedPaymentMethodTabLayoutUIKt {
    public static Object s(boolean p0, androidx.compose.foundation.lazy.LazyListState p1, java.util.List p2, boolean p3, com.stripe.android.paymentsheet.PaymentOptionsItem p4, kotlin.jvm.functions.Function0 p5, kotlin.jvm.functions.Function1 p6, kotlin.jvm.functions.Function1 p7, androidx.compose.foundation.layout.BoxWithConstraintsScope p8, androidx.compose.runtime.Composer p9, java.lang.Integer p10) { return standin.FragmentCalls.note("SavedPaymentMethodTabLayoutUIKt.s", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
}
