// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.addresselement.AutocompleteActivity): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.addresselement;

public class AutocompleteActivity {
    public static Object s(Object... p) { return standin.FragmentCalls.note("AutocompleteActivity.s", p); }
    public static Object t(Object... p) { return standin.FragmentCalls.note("AutocompleteActivity.t", p); }
}
