// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.verticalmode;

/**
 * Both methods only log arguments via FragmentCalls.note; unlike the SDK's composables, they draw
 * nothing.
 */
public class PaymentMethodEmbeddedLayoutUIKt {
    public static Object x(com.stripe.android.paymentsheet.PaymentSheet.Appearance.Embedded p0, androidx.compose.foundation.layout.RowScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("PaymentMethodEmbeddedLayoutUIKt.x", p0, p1, p2, p3); }
    public static Object t(java.util.List p0, com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor.Selection p1, boolean p2, com.stripe.android.uicore.image.StripeImageLoader p3, com.stripe.android.paymentsheet.PaymentSheet.Appearance.Embedded p4, kotlin.jvm.functions.Function2 p5, int p6, int p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("PaymentMethodEmbeddedLayoutUIKt.t", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
}
