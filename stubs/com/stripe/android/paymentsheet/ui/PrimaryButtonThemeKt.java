// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.PrimaryButtonThemeKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class PrimaryButtonThemeKt {
    public static Object e(com.stripe.android.paymentsheet.ui.PrimaryButtonColors p0, com.stripe.android.paymentsheet.ui.PrimaryButtonShape p1, com.stripe.android.paymentsheet.ui.PrimaryButtonTypography p2, kotlin.jvm.functions.Function2 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("PrimaryButtonThemeKt.e", p0, p1, p2, p3, p4, p5, p6, p7); }
}
