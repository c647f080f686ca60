// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.state.WalletsProcessingState): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.state;

public class WalletsProcessingState {
}
