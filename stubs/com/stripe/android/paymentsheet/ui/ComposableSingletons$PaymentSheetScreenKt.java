// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.ui.ComposableSingletons$PaymentSheetScreenKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.ui;

public class ComposableSingletons$PaymentSheetScreenKt {
    public static Object a(androidx.compose.animation.AnimatedContentScope p0, com.stripe.android.paymentsheet.state.WalletsProcessingState p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("ComposableSingletons$PaymentSheetScreenKt.a", p0, p1, p2, p3); }
}
