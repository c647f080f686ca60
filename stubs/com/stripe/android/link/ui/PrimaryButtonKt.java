// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.PrimaryButtonKt): only the members the bundled fragments call.
package com.stripe.android.link.ui;

/**
 * Both methods render nothing, only calling standin.FragmentCalls.note, unlike the SDK's Compose
 * functions.
 */
public class PrimaryButtonKt {
    public static Object b(androidx.compose.foundation.layout.BoxScope p0, com.stripe.android.link.ui.PrimaryButtonState p1, boolean p2, kotlin.jvm.functions.Function0 p3, int p4, androidx.compose.runtime.Composer p5, int p6) { return standin.FragmentCalls.note("PrimaryButtonKt.b", p0, p1, p2, p3, p4, p5, p6); }
    public static Object j(com.stripe.android.link.ui.PrimaryButtonState p0, java.lang.String p1, java.lang.Integer p2, java.lang.Integer p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("PrimaryButtonKt.j", p0, p1, p2, p3, p4, p5, p6, p7); }
}
