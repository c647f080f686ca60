/*
 * Stand-in for the payments SDK's Dagger factory PaymentConfigurationModule_ProvidePaymentConfigurationFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.payments.core.injection;

import com.stripe.android.PaymentConfiguration;
import dagger.internal.Factory;

public final class PaymentConfigurationModule_ProvidePaymentConfigurationFactory implements Factory<PaymentConfiguration> {
  private final Object[] dependencies;

  private PaymentConfigurationModule_ProvidePaymentConfigurationFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static PaymentConfigurationModule_ProvidePaymentConfigurationFactory create(Object... dependencies) {
    return new PaymentConfigurationModule_ProvidePaymentConfigurationFactory(dependencies);
  }

  @Override
  public PaymentConfiguration get() {
    // Ignores the dependencies; Dagger's factory passes them to the module's provide method
    // instead.
    return new PaymentConfiguration();
  }
}
