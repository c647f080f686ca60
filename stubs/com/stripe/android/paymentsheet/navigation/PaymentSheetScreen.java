// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.navigation.PaymentSheetScreen): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.navigation;

public class PaymentSheetScreen {
    public static class CvcRecollection {
        public static Object c(Object... p) { return standin.FragmentCalls.note("PaymentSheetScreen.CvcRecollection.c", p); }
    }
    public static class ManageSavedPaymentMethods {
        public static Object a(Object... p) { return standin.FragmentCalls.note("PaymentSheetScreen.ManageSavedPaymentMethods.a", p); }
    }
    public static class SelectSavedPaymentMethods {
        public static Object c(Object... p) { return standin.FragmentCalls.note("PaymentSheetScreen.SelectSavedPaymentMethods.c", p); }
    }
}
