// Stand-in for the Stripe Android SDK (com.stripe.android.uicore.elements.SameAsShippingElement): only the members the bundled fragments call.
package com.stripe.android.uicore.elements;

public class SameAsShippingElement {
}
