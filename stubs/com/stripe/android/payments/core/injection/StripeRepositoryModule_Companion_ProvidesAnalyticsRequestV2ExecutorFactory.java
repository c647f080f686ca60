/*
 * Stand-in for the payments SDK's Dagger factory StripeRepositoryModule_Companion_ProvidesAnalyticsRequestV2ExecutorFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.payments.core.injection;

import com.stripe.android.core.networking.AnalyticsRequestV2Executor;
import dagger.internal.Factory;

public final class StripeRepositoryModule_Companion_ProvidesAnalyticsRequestV2ExecutorFactory implements Factory<AnalyticsRequestV2Executor> {
  private final Object[] dependencies;

  private StripeRepositoryModule_Companion_ProvidesAnalyticsRequestV2ExecutorFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static StripeRepositoryModule_Companion_ProvidesAnalyticsRequestV2ExecutorFactory create(Object... dependencies) {
    return new StripeRepositoryModule_Companion_ProvidesAnalyticsRequestV2ExecutorFactory(dependencies);
  }

  @Override
  public AnalyticsRequestV2Executor get() {
    // An empty-bodied executor, ignoring the dependencies the module's provide method would use.
    return new AnalyticsRequestV2Executor() {
    };
  }
}
