// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.addresselement.AddressElementActivity): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.addresselement;

public class AddressElementActivity {
    public static Object u(com.stripe.android.paymentsheet.addresselement.AddressElementActivity p0, com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState p1, androidx.navigation.NavHostController p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("AddressElementActivity.u", p0, p1, p2, p3, p4, p5); }
    public static Object x(Object... p) { return standin.FragmentCalls.note("AddressElementActivity.x", p); }
    public static Object p(Object... p) { return standin.FragmentCalls.note("AddressElementActivity.p", p); }
}
