// Stand-in for the Stripe Android SDK (com.stripe.android.model.ConsumerPaymentDetails): only the members the bundled fragments call.
package com.stripe.android.model;

public class ConsumerPaymentDetails {
    public static class BankAccount {
    }
    public static class PaymentDetails {
    }
}
