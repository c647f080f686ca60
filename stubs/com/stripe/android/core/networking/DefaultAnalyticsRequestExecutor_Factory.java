/*
 * Stand-in for the payments SDK's Dagger factory DefaultAnalyticsRequestExecutor_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.core.networking;

import dagger.internal.Factory;

public final class DefaultAnalyticsRequestExecutor_Factory implements Factory<DefaultAnalyticsRequestExecutor> {
  private final Object[] dependencies;

  private DefaultAnalyticsRequestExecutor_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultAnalyticsRequestExecutor_Factory create(Object... dependencies) {
    return new DefaultAnalyticsRequestExecutor_Factory(dependencies);
  }

  @Override
  public DefaultAnalyticsRequestExecutor get() {
    // Ignores its dependencies, unlike Dagger's generated factory, which passes them to the
    // executor.
    return new DefaultAnalyticsRequestExecutor();
  }
}
