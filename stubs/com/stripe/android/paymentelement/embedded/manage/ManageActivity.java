// Stand-in for the Stripe Android SDK (com.stripe.android.paymentelement.embedded.manage.ManageActivity): only the members the bundled fragments call.
package com.stripe.android.paymentelement.embedded.manage;

public class ManageActivity {
    public static Object D(androidx.compose.ui.unit.Density p0, androidx.compose.runtime.MutableState p1, androidx.compose.ui.layout.LayoutCoordinates p2) { return standin.FragmentCalls.note("ManageActivity.D", p0, p1, p2); }
    public static Object E(com.stripe.android.paymentelement.embedded.manage.ManageActivity p0, com.stripe.android.paymentelement.embedded.manage.ManageNavigator p1, com.stripe.android.paymentelement.embedded.manage.ManageNavigator.Screen p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("ManageActivity.E", p0, p1, p2, p3, p4, p5); }
    public static Object s(Object... p) { return standin.FragmentCalls.note("ManageActivity.s", p); }
}
