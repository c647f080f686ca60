// Stand-in for the Stripe Android SDK (com.stripe.android.customersheet.ui.CustomerSheetScreenKt): only the members the bundled fragments call.
package com.stripe.android.customersheet.ui;

public class CustomerSheetScreenKt {
    public static Object b(com.stripe.android.customersheet.CustomerSheetViewState p0, boolean p1, androidx.compose.ui.Modifier p2, kotlin.jvm.functions.Function1 p3, kotlin.jvm.functions.Function1 p4, com.stripe.android.core.utils.UserFacingLogger p5, int p6, int p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("CustomerSheetScreenKt.b", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
    public static Object e(com.stripe.android.customersheet.CustomerSheetViewState.AddPaymentMethod p0, kotlin.jvm.functions.Function1 p1, com.stripe.android.core.utils.UserFacingLogger p2, boolean p3, int p4, androidx.compose.runtime.Composer p5, int p6) { return standin.FragmentCalls.note("CustomerSheetScreenKt.e", p0, p1, p2, p3, p4, p5, p6); }
    public static Object r(com.stripe.android.customersheet.CustomerSheetViewState.SelectPaymentMethod p0, kotlin.jvm.functions.Function1 p1, kotlin.jvm.functions.Function1 p2, androidx.compose.ui.Modifier p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("CustomerSheetScreenKt.r", p0, p1, p2, p3, p4, p5, p6, p7); }
}
