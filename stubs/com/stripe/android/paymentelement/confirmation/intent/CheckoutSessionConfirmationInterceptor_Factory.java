/*
 * Stand-in for the payments SDK's assisted-inject factory CheckoutSessionConfirmationInterceptor_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

public final class CheckoutSessionConfirmationInterceptor_Factory {
  private CheckoutSessionConfirmationInterceptor_Factory() {
  }

  public static CheckoutSessionConfirmationInterceptor_Factory create(Object... dependencies) {
    // Drops its dependencies, which Dagger's factory keeps.
    return new CheckoutSessionConfirmationInterceptor_Factory();
  }
}
