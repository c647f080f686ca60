// Stand-in for the PayU SDK (com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin): only the members the bundled fragments call.
package com.payubiz.payu_checkoutpro_flutter;

public class PayuCheckoutproFlutterPlugin {
    public static Object c(Object... p) { return standin.FragmentCalls.note("PayuCheckoutproFlutterPlugin.c", p); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("PayuCheckoutproFlutterPlugin.a", p); }
}
