// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.ui.components.BottomSheetKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.ui.components;

public class BottomSheetKt {
    public static Object b(com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState p0, androidx.compose.ui.Modifier p1, kotlin.jvm.functions.Function0 p2, kotlin.jvm.functions.Function2 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("BottomSheetKt.b", p0, p1, p2, p3, p4, p5, p6, p7); }
}
