// Stand-in for the Stripe Android SDK (com.stripe.android.uicore.elements.CenteredTextLayoutKt): only the members the bundled fragments call.
package com.stripe.android.uicore.elements;

public class CenteredTextLayoutKt {
    public static Object a(kotlin.jvm.functions.Function2 p0, kotlin.jvm.functions.Function2 p1, androidx.compose.ui.Modifier p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("CenteredTextLayoutKt.a", p0, p1, p2, p3, p4, p5, p6); }
}
