/*
 * Stand-in for the payments SDK's Dagger factory DefaultSavedPaymentMethodLinkFormHelper_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.spms;

import dagger.internal.Factory;

public final class DefaultSavedPaymentMethodLinkFormHelper_Factory implements Factory<DefaultSavedPaymentMethodLinkFormHelper> {
  private final Object[] dependencies;

  private DefaultSavedPaymentMethodLinkFormHelper_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultSavedPaymentMethodLinkFormHelper_Factory create(Object... dependencies) {
    return new DefaultSavedPaymentMethodLinkFormHelper_Factory(dependencies);
  }

  @Override
  public DefaultSavedPaymentMethodLinkFormHelper get() {
    // Ignores the dependencies, whereas a Dagger-generated factory builds its result from them.
    return new DefaultSavedPaymentMethodLinkFormHelper();
  }
}
