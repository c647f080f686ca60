// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.addresselement.AddressElementNavigator): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.addresselement;

public class AddressElementNavigator {
}
