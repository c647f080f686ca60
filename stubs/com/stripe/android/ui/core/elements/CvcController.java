// Stand-in for the Stripe Android SDK (com.stripe.android.ui.core.elements.CvcController): only the members the bundled fragments call.
package com.stripe.android.ui.core.elements;

public class CvcController {
}
