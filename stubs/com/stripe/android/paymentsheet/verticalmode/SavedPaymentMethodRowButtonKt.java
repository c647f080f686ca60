// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.verticalmode;

public class SavedPaymentMethodRowButtonKt {
    public static Object a(com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod p0, androidx.compose.foundation.layout.RowScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("SavedPaymentMethodRowButtonKt.a", p0, p1, p2, p3); }
}
