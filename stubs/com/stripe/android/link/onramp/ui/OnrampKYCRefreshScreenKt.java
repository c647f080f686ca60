// Stand-in for the Stripe Android SDK (com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt): only the members the bundled fragments call.
package com.stripe.android.link.onramp.ui;

/**
 * Methods render nothing, only handing their name and arguments to standin.FragmentCalls.note,
 * unlike SDK Compose functions.
 */
public class OnrampKYCRefreshScreenKt {
    public static Object b(java.lang.String p0, java.lang.String p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function0 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("OnrampKYCRefreshScreenKt.b", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object l(com.stripe.android.link.LinkAppearance.State p0, com.stripe.android.link.onramp.ui.VerifyKYCInfo p1, kotlin.jvm.functions.Function0 p2, kotlin.jvm.functions.Function0 p3, kotlin.jvm.functions.Function0 p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("OnrampKYCRefreshScreenKt.l", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("OnrampKYCRefreshScreenKt.c", p); }
}
