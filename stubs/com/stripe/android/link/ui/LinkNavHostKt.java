// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.LinkNavHostKt): only the members the bundled fragments call.
package com.stripe.android.link.ui;

public class LinkNavHostKt {
    public static Object e(androidx.navigation.NavHostController p0, java.lang.String p1, androidx.compose.ui.Modifier p2, kotlin.jvm.functions.Function1 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("LinkNavHostKt.e", p0, p1, p2, p3, p4, p5, p6, p7); }
}
