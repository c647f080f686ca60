// Stand-in for the Stripe Android SDK (com.stripe.android.paymentelement.WalletButtonsViewClickHandler): only the members the bundled fragments call.
package com.stripe.android.paymentelement;

public class WalletButtonsViewClickHandler {
}
