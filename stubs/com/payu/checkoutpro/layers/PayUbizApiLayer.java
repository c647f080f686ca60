// Stand-in for the PayU SDK (com.payu.checkoutpro.layers.PayUbizApiLayer): only the members the bundled fragments call.
package com.payu.checkoutpro.layers;

public class PayUbizApiLayer {
    public static Object b(com.payu.checkoutpro.models.h0 p0) { return standin.FragmentCalls.note("PayUbizApiLayer.b", p0); }
}
