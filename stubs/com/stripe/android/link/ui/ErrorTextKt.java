// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.ErrorTextKt): only the members the bundled fragments call.
package com.stripe.android.link.ui;

public class ErrorTextKt {
    public static Object a(java.lang.String p0, androidx.compose.ui.Modifier p1, com.stripe.android.link.ui.ErrorTextStyle p2, androidx.compose.foundation.layout.Arrangement.Horizontal p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("ErrorTextKt.a", p0, p1, p2, p3, p4, p5, p6, p7); }
}
