/*
 * Stand-in for the payments SDK's Dagger factory PaymentConfigurationModule_ProvidePublishableKeyFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.payments.core.injection;

import dagger.internal.Factory;
import kotlin.jvm.functions.Function0;

public final class PaymentConfigurationModule_ProvidePublishableKeyFactory implements Factory<Function0<String>> {
  private final Object[] dependencies;

  private PaymentConfigurationModule_ProvidePublishableKeyFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static PaymentConfigurationModule_ProvidePublishableKeyFactory create(Object... dependencies) {
    return new PaymentConfigurationModule_ProvidePublishableKeyFactory(dependencies);
  }

  @Override
  public Function0<String> get() {
    // Fixed supplier ignoring the dependencies; Dagger's factory reads the key from the
    // configuration.
    return () -> "";
  }
}
