// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddLayoutKt {
    public static Object f(com.stripe.android.common.taptoadd.ui.TapToAddNavigator.Screen p0, kotlin.jvm.functions.Function1 p1, androidx.compose.animation.SharedTransitionScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("TapToAddLayoutKt.f", p0, p1, p2, p3, p4); }
    public static Object c(com.stripe.android.common.taptoadd.ui.TapToAddNavigator.CancelButton p0, kotlin.jvm.functions.Function0 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddLayoutKt.c", p0, p1, p2, p3, p4); }
    public static Object g(com.stripe.android.common.taptoadd.ui.TapToAddNavigator.Screen p0, kotlin.jvm.functions.Function1 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddLayoutKt.g", p0, p1, p2, p3, p4); }
    public static Object d(Object... p) { return standin.FragmentCalls.note("TapToAddLayoutKt.d", p); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("TapToAddLayoutKt.e", p); }
    public static Object h(Object... p) { return standin.FragmentCalls.note("TapToAddLayoutKt.h", p); }
}
