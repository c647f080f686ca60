// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.addresselement.ComposableSingletons$AutocompleteScreenKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.addresselement;

public class ComposableSingletons$AutocompleteScreenKt {
    public static Object a(java.lang.Boolean p0, kotlin.jvm.functions.Function0 p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("ComposableSingletons$AutocompleteScreenKt.a", p0, p1, p2, p3); }
}
