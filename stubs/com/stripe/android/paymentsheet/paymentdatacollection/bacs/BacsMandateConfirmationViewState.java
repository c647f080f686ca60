// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewState): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateConfirmationViewState {
}
