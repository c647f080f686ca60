/*
 * Stand-in for the payments SDK's assisted-inject factory ConfirmationTokenConfirmationInterceptor_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

public final class ConfirmationTokenConfirmationInterceptor_Factory {
  private ConfirmationTokenConfirmationInterceptor_Factory() {
  }

  public static ConfirmationTokenConfirmationInterceptor_Factory create(Object... dependencies) {
    // Drops its dependencies, which Dagger's factory keeps.
    return new ConfirmationTokenConfirmationInterceptor_Factory();
  }
}
