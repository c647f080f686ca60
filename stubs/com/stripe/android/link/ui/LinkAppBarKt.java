// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.LinkAppBarKt): only the members the bundled fragments call.
package com.stripe.android.link.ui;

public class LinkAppBarKt {
    public static Object c(com.stripe.android.link.ui.LinkAppBarState p0, androidx.compose.ui.Modifier p1, kotlin.jvm.functions.Function0 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("LinkAppBarKt.c", p0, p1, p2, p3, p4, p5, p6); }
}
