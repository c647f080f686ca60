// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.TapToAddDelayScreenKt): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddDelayScreenKt {
    public static Object a(androidx.compose.foundation.layout.ColumnScope p0, com.stripe.android.model.CardBrand p1, java.lang.String p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("TapToAddDelayScreenKt.a", p0, p1, p2, p3, p4, p5); }
}
