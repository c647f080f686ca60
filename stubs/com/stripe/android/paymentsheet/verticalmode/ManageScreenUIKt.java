// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.verticalmode;

public class ManageScreenUIKt {
    public static Object d(com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod p0, androidx.compose.runtime.State p1, androidx.compose.foundation.layout.RowScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("ManageScreenUIKt.d", p0, p1, p2, p3, p4); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("ManageScreenUIKt.c", p); }
}
