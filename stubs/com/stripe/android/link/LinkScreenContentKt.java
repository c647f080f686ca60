// Stand-in for the Stripe Android SDK (com.stripe.android.link.LinkScreenContentKt): only the members the bundled fragments call.
package com.stripe.android.link;

public class LinkScreenContentKt {
    public static Object a(com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState p0, com.stripe.android.link.ScreenState p1, com.stripe.android.link.ui.LinkAppBarState p2, com.stripe.android.paymentsheet.analytics.EventReporter p3, kotlinx.coroutines.flow.SharedFlow p4, kotlin.jvm.functions.Function1 p5, kotlin.jvm.functions.Function0 p6, kotlin.jvm.functions.Function0 p7, kotlin.jvm.functions.Function2 p8, kotlin.jvm.functions.Function0 p9, kotlin.jvm.functions.Function1 p10, kotlin.jvm.functions.Function0 p11, kotlin.jvm.functions.Function1 p12, kotlin.jvm.functions.Function1 p13, kotlin.jvm.functions.Function0 p14, kotlin.jvm.functions.Function0 p15, int p16, int p17, androidx.compose.runtime.Composer p18, int p19) { return standin.FragmentCalls.note("LinkScreenContentKt.a", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19); }
}
