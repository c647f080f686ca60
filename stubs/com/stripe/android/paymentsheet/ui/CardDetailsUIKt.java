// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.CardDetailsUIKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

/**
 * Methods only pass arguments to FragmentCalls.note; unlike the SDK, nothing is drawn into the
 * Composer.
 */
public class CardDetailsUIKt {
    public static Object m(boolean p0, com.stripe.android.paymentsheet.ui.CardBrandChoice p1, java.util.List p2, kotlin.jvm.functions.Function1 p3, int p4, androidx.compose.runtime.Composer p5, int p6) { return standin.FragmentCalls.note("CardDetailsUIKt.m", p0, p1, p2, p3, p4, p5, p6); }
    public static Object g(com.stripe.android.uicore.elements.SectionFieldElement p0, com.stripe.android.paymentsheet.ui.EditCardPayload p1, com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor.CardDetailsState p2, int p3, kotlin.jvm.functions.Function1 p4, androidx.compose.runtime.MutableState p5, androidx.compose.runtime.State p6, kotlin.jvm.functions.Function1 p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("CardDetailsUIKt.g", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
}
