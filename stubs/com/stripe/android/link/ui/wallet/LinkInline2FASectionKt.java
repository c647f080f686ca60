// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.wallet.LinkInline2FASectionKt): only the members the bundled fragments call.
package com.stripe.android.link.ui.wallet;

public class LinkInline2FASectionKt {
    public static Object h(com.stripe.android.link.ui.verification.VerificationViewState p0, com.stripe.android.uicore.elements.OTPElement p1, kotlin.jvm.functions.Function0 p2, androidx.compose.ui.Modifier p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("LinkInline2FASectionKt.h", p0, p1, p2, p3, p4, p5, p6, p7); }
}
