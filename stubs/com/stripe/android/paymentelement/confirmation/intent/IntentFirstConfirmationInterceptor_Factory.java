/*
 * Stand-in for the payments SDK's assisted-inject factory IntentFirstConfirmationInterceptor_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

public final class IntentFirstConfirmationInterceptor_Factory {
  private IntentFirstConfirmationInterceptor_Factory() {
  }

  public static IntentFirstConfirmationInterceptor_Factory create(Object... dependencies) {
    // Drops its dependencies, which Dagger's factory keeps.
    return new IntentFirstConfirmationInterceptor_Factory();
  }
}
