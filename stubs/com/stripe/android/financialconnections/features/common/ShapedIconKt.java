// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.ShapedIconKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

/**
 * Unlike the SDK, this draws nothing: each method only hands its name and arguments to
 * standin.FragmentCalls.note and returns its result.
 */
public class ShapedIconKt {
    public static Object c(androidx.compose.ui.Modifier p0, com.stripe.android.financialconnections.features.common.IconSize p1, androidx.compose.ui.graphics.Shape p2, kotlin.jvm.functions.Function2 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("ShapedIconKt.c", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object d(java.lang.String p0, androidx.compose.ui.Modifier p1, com.stripe.android.financialconnections.features.common.IconSize p2, androidx.compose.ui.graphics.Shape p3, java.lang.String p4, androidx.compose.ui.graphics.painter.Painter p5, boolean p6, int p7, int p8, androidx.compose.runtime.Composer p9, int p10) { return standin.FragmentCalls.note("ShapedIconKt.d", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("ShapedIconKt.a", p); }
    public static Object f(Object... p) { return standin.FragmentCalls.note("ShapedIconKt.f", p); }
}
