// Stand-in for the Stripe Android SDK's PaymentOption: the payment option the customer picked.
package com.stripe.android.paymentsheet.model;

/**
 * Carries only the label, none of the SDK's icon data.
 */
public final class PaymentOption {
    private final String label;

    public PaymentOption(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
