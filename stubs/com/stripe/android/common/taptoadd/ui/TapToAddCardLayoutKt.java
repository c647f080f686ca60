// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.TapToAddCardLayoutKt): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddCardLayoutKt {
    public static Object a(androidx.compose.foundation.layout.ColumnScope p0, com.stripe.android.model.CardBrand p1, java.lang.String p2, java.lang.String p3, kotlin.jvm.functions.Function2 p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("TapToAddCardLayoutKt.a", p0, p1, p2, p3, p4, p5, p6, p7); }
}
