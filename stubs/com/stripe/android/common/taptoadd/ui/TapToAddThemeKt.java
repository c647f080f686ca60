// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.TapToAddThemeKt): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddThemeKt {
    public static Object a(com.stripe.android.common.taptoadd.TapToAddImageRepository p0, kotlin.jvm.functions.Function2 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddThemeKt.a", p0, p1, p2, p3, p4); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("TapToAddThemeKt.b", p); }
}
