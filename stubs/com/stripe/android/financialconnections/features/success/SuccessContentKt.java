// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.success.SuccessContentKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.success;

/**
 * Nothing is composed: each method only hands its name and arguments to standin.FragmentCalls.note
 * and returns that result.
 */
public class SuccessContentKt {
    public static Object o(androidx.compose.runtime.MutableFloatState p0, java.lang.Boolean p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("SuccessContentKt.o", p0, p1, p2, p3); }
    public static Object b(androidx.compose.ui.unit.Density p0, androidx.compose.runtime.MutableState p1, androidx.compose.ui.layout.LayoutCoordinates p2) { return standin.FragmentCalls.note("SuccessContentKt.b", p0, p1, p2); }
    public static Object w(com.stripe.android.financialconnections.presentation.Async p0, com.stripe.android.financialconnections.presentation.Async p1, kotlin.jvm.functions.Function0 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("SuccessContentKt.w", p0, p1, p2, p3, p4, p5); }
    public static Object a(com.stripe.android.financialconnections.ui.TextResource p0, com.stripe.android.financialconnections.ui.TextResource p1, androidx.compose.ui.Modifier p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("SuccessContentKt.a", p0, p1, p2, p3, p4, p5, p6); }
}
