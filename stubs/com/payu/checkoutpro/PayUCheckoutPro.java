// Stand-in for the PayU SDK (com.payu.checkoutpro.PayUCheckoutPro): only the members the bundled fragments call.
package com.payu.checkoutpro;

public class PayUCheckoutPro {
    public static Object b(com.payu.checkoutpro.b p0) { return standin.FragmentCalls.note("PayUCheckoutPro.b", p0); }
    public static Object d(com.payu.checkoutpro.d p0) { return standin.FragmentCalls.note("PayUCheckoutPro.d", p0); }
    public static Object c(com.payu.checkoutpro.c p0) { return standin.FragmentCalls.note("PayUCheckoutPro.c", p0); }
    public static Object a(com.payu.checkoutpro.a p0) { return standin.FragmentCalls.note("PayUCheckoutPro.a", p0); }
}
