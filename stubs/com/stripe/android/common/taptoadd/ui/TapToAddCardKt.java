// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.TapToAddCardKt): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddCardKt {
    public static Object d(com.stripe.android.model.CardBrand p0, java.lang.String p1, androidx.compose.ui.Modifier p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("TapToAddCardKt.d", p0, p1, p2, p3, p4, p5, p6); }
    public static Object a(com.stripe.android.model.CardBrand p0, java.lang.String p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddCardKt.a", p0, p1, p2, p3, p4); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("TapToAddCardKt.e", p); }
}
