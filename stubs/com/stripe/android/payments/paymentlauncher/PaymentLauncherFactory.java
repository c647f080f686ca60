// Stand-in for the Stripe Android SDK (com.stripe.android.payments.paymentlauncher.PaymentLauncherFactory): only the members the bundled fragments call.
package com.stripe.android.payments.paymentlauncher;

public class PaymentLauncherFactory {
    public static Object c(java.lang.String p0) { return standin.FragmentCalls.note("PaymentLauncherFactory.c", p0); }
    public static Object a(java.lang.String p0) { return standin.FragmentCalls.note("PaymentLauncherFactory.a", p0); }
}
