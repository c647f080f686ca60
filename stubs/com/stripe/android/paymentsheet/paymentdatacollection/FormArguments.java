// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.paymentdatacollection.FormArguments): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.paymentdatacollection;

public class FormArguments {
}
