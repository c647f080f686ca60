/*
 * Stand-in for the payments SDK's assisted-inject factory SharedPaymentTokenConfirmationInterceptor_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

public final class SharedPaymentTokenConfirmationInterceptor_Factory {
  private SharedPaymentTokenConfirmationInterceptor_Factory() {
  }

  public static SharedPaymentTokenConfirmationInterceptor_Factory create(Object... dependencies) {
    // Drops its dependencies, which Dagger's factory keeps.
    return new SharedPaymentTokenConfirmationInterceptor_Factory();
  }
}
