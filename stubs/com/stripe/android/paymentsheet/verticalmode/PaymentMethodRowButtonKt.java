// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.verticalmode;

/**
 * All four methods only log arguments via FragmentCalls.note; a, j and p take a Composer yet,
 * unlike the SDK, draw nothing.
 */
public class PaymentMethodRowButtonKt {
    public static Object f(java.lang.String p0, androidx.compose.ui.semantics.SemanticsPropertyReceiver p1) { return standin.FragmentCalls.note("PaymentMethodRowButtonKt.f", p0, p1); }
    public static Object a(androidx.compose.foundation.layout.PaddingValues p0, kotlin.jvm.functions.Function3 p1, androidx.compose.ui.Modifier p2, kotlin.jvm.functions.Function3 p3, kotlin.jvm.functions.Function3 p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("PaymentMethodRowButtonKt.a", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object p(com.stripe.android.paymentsheet.PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure p0, androidx.compose.foundation.layout.RowScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("PaymentMethodRowButtonKt.p", p0, p1, p2, p3); }
    public static Object j(androidx.compose.foundation.layout.PaddingValues p0, kotlin.jvm.functions.Function3 p1, androidx.compose.ui.Modifier p2, com.stripe.android.paymentsheet.PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure p3, kotlin.jvm.functions.Function3 p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("PaymentMethodRowButtonKt.j", p0, p1, p2, p3, p4, p5, p6, p7); }
}
