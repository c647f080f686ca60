/*
 * Stand-in for the payments SDK's Dagger factory PaymentAnalyticsRequestFactory_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.networking;

import dagger.internal.Factory;

public final class PaymentAnalyticsRequestFactory_Factory implements Factory<PaymentAnalyticsRequestFactory> {
  private final Object[] dependencies;

  private PaymentAnalyticsRequestFactory_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static PaymentAnalyticsRequestFactory_Factory create(Object... dependencies) {
    return new PaymentAnalyticsRequestFactory_Factory(dependencies);
  }

  @Override
  public PaymentAnalyticsRequestFactory get() {
    // Ignores create's arguments, whereas Dagger factories pass provider values to the
    // constructor.
    return new PaymentAnalyticsRequestFactory();
  }
}
