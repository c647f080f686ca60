// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingUiState): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.paymentdatacollection.polling;

public class PollingUiState {
}
