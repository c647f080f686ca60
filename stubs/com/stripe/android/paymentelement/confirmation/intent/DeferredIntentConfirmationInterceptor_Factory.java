/*
 * Stand-in for the payments SDK's assisted-inject factory DeferredIntentConfirmationInterceptor_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

public final class DeferredIntentConfirmationInterceptor_Factory {
  private DeferredIntentConfirmationInterceptor_Factory() {
  }

  public static DeferredIntentConfirmationInterceptor_Factory create(Object... dependencies) {
    // Drops its dependencies, which Dagger's factory keeps.
    return new DeferredIntentConfirmationInterceptor_Factory();
  }
}
