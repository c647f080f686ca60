// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.addresselement.AddressUtilsKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.addresselement;

public class AddressUtilsKt {
    public static Object a(androidx.compose.ui.Modifier p0, androidx.compose.ui.Alignment.Horizontal p1, kotlin.jvm.functions.Function3 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("AddressUtilsKt.a", p0, p1, p2, p3, p4, p5, p6); }
}
