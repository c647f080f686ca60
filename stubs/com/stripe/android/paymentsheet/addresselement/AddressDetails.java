// Stand-in for the Stripe Android SDK's AddressDetails: the address the customer entered.
package com.stripe.android.paymentsheet.addresselement;

/**
 * Lacks the SDK's address and checkbox fields.
 */
public final class AddressDetails {
    private final String name;
    private final String phoneNumber;

    public AddressDetails(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
