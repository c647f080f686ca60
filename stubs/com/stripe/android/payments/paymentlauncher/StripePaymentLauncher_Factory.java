/*
 * Stand-in for the payments SDK's assisted-inject factory StripePaymentLauncher_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.payments.paymentlauncher;

public final class StripePaymentLauncher_Factory {
  private StripePaymentLauncher_Factory() {
  }

  public static StripePaymentLauncher_Factory create(Object... dependencies) {
    // Drops the dependencies Dagger's factory would keep.
    return new StripePaymentLauncher_Factory();
  }
}
