// Stand-in for the Stripe Android SDK (com.stripe.android.paymentelement.embedded.form.FormActivityUIKt): only the members the bundled fragments call.
package com.stripe.android.paymentelement.embedded.form;

public class FormActivityUIKt {
    public static Object j(com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor p0, com.stripe.android.paymentsheet.analytics.EventReporter p1, kotlin.jvm.functions.Function0 p2, kotlin.jvm.functions.Function0 p3, com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper.State p4, kotlin.jvm.functions.Function0 p5, kotlin.jvm.functions.Function1 p6, com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor.Factory p7, int p8, androidx.compose.runtime.Composer p9, int p10) { return standin.FragmentCalls.note("FormActivityUIKt.j", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
    public static Object f(com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper.State p0, kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function0 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("FormActivityUIKt.f", p0, p1, p2, p3, p4, p5, p6); }
}
