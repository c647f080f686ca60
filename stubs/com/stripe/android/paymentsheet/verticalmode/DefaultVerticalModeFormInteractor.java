// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.verticalmode;

public class DefaultVerticalModeFormInteractor {
    public static Object a(com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor p0, java.lang.Boolean p1, com.stripe.android.paymentsheet.model.PaymentMethodIncentive p2, java.lang.Boolean p3) { return standin.FragmentCalls.note("DefaultVerticalModeFormInteractor.a", p0, p1, p2, p3); }
}
