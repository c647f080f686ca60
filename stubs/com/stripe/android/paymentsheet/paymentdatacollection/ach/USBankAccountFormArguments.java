// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

public class USBankAccountFormArguments {
}
