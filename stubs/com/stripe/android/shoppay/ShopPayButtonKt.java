// Stand-in for the Stripe Android SDK (com.stripe.android.shoppay.ShopPayButtonKt): only the members the bundled fragments call.
package com.stripe.android.shoppay;

public class ShopPayButtonKt {
    public static Object a(java.lang.String p0, androidx.compose.ui.semantics.SemanticsPropertyReceiver p1) { return standin.FragmentCalls.note("ShopPayButtonKt.a", p0, p1); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("ShopPayButtonKt.b", p); }
}
