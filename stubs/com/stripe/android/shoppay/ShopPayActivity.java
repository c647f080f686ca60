// Stand-in for the Stripe Android SDK (com.stripe.android.shoppay.ShopPayActivity): only the members the bundled fragments call.
package com.stripe.android.shoppay;

public class ShopPayActivity {
    public static Object o(Object... p) { return standin.FragmentCalls.note("ShopPayActivity.o", p); }
    public static Object q(Object... p) { return standin.FragmentCalls.note("ShopPayActivity.q", p); }
}
