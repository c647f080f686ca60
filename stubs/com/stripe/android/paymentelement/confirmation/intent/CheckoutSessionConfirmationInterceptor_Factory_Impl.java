/*
 * Stand-in for the payments SDK's assisted-inject factory implementation CheckoutSessionConfirmationInterceptor_Factory_Impl (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CheckoutSessionConfirmationInterceptor_Factory_Impl implements CheckoutSessionConfirmationInterceptor.Factory {
  private CheckoutSessionConfirmationInterceptor_Factory_Impl() {
  }

  public static Provider<CheckoutSessionConfirmationInterceptor.Factory> createFactoryProvider(CheckoutSessionConfirmationInterceptor_Factory delegateFactory) {
    // Ignores delegateFactory, which Dagger's generated Impl wraps and calls.
    return InstanceFactory.create(new CheckoutSessionConfirmationInterceptor_Factory_Impl());
  }
}
