/*
 * Stand-in for the payments SDK's SavedPaymentMethodLinkFormHelper (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.spms;

public interface SavedPaymentMethodLinkFormHelper {
    public static class State {
    }
}
