// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError): only the members the bundled fragments call.
package com.stripe.android.financialconnections.exception;

public class AccountNoneEligibleForPaymentMethodError {
}
