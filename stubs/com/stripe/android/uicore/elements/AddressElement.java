// Stand-in for the Stripe Android SDK (com.stripe.android.uicore.elements.AddressElement): only the members the bundled fragments call.
package com.stripe.android.uicore.elements;

public class AddressElement {
    public static Object d(Object... p) { return standin.FragmentCalls.note("AddressElement.d", p); }
}
