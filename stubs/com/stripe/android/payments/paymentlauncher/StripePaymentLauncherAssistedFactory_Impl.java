/*
 * Stand-in for the payments SDK's StripePaymentLauncherAssistedFactory_Impl (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.payments.paymentlauncher;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class StripePaymentLauncherAssistedFactory_Impl implements StripePaymentLauncherAssistedFactory {
  private StripePaymentLauncherAssistedFactory_Impl() {
  }

  public static Provider<StripePaymentLauncherAssistedFactory> createFactoryProvider(StripePaymentLauncher_Factory delegateFactory) {
    // Drops delegateFactory, which Dagger's _Impl forwards create calls to.
    return InstanceFactory.create(new StripePaymentLauncherAssistedFactory_Impl());
  }
}
