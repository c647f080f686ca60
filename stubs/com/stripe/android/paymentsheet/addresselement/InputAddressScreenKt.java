// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.addresselement;

public class InputAddressScreenKt {
    public static Object n(com.stripe.android.paymentsheet.addresselement.InputAddressViewModel p0, com.stripe.android.paymentsheet.addresselement.AddressFormController p1, androidx.compose.foundation.layout.ColumnScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("InputAddressScreenKt.n", p0, p1, p2, p3, p4); }
    public static Object d(Object... p) { return standin.FragmentCalls.note("InputAddressScreenKt.d", p); }
}
