// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.LinkButtonKt): only the members the bundled fragments call.
package com.stripe.android.link.ui;

public class LinkButtonKt {
    public static Object c(com.stripe.android.link.ui.LinkButtonState p0, com.stripe.android.paymentsheet.PaymentSheet.ButtonThemes.LinkButtonTheme p1, androidx.compose.foundation.layout.RowScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("LinkButtonKt.c", p0, p1, p2, p3, p4); }
}
