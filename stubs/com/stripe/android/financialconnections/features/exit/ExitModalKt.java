// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.exit.ExitModalKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.exit;

/**
 * Shows nothing; it only records the call and its arguments.
 */
public class ExitModalKt {
    public static Object b(com.stripe.android.financialconnections.ui.TextResource p0, boolean p1, kotlin.jvm.functions.Function0 p2, kotlin.jvm.functions.Function0 p3, int p4, androidx.compose.runtime.Composer p5, int p6) { return standin.FragmentCalls.note("ExitModalKt.b", p0, p1, p2, p3, p4, p5, p6); }
}
