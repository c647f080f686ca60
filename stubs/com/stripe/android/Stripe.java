// Stand-in for the Stripe Android SDK (com.stripe.android.Stripe): only the members the bundled fragments call.
package com.stripe.android;

public class Stripe {
    public static Object b(java.lang.String p0) { return standin.FragmentCalls.note("Stripe.b", p0); }
    public static Object a(java.lang.String p0) { return standin.FragmentCalls.note("Stripe.a", p0); }
}
