// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.wallet.AddPaymentMethodOption): only the members the bundled fragments call.
package com.stripe.android.link.ui.wallet;

public class AddPaymentMethodOption {
}
