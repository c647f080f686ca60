// Stand-in for the Stripe Android SDK (com.stripe.android.customersheet.CustomerEphemeralKey): only the members the bundled fragments call.
package com.stripe.android.customersheet;

public class CustomerEphemeralKey {
}
