/*
 * Stand-in for the payments SDK's Dagger factory RealErrorReporter_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.payments.core.analytics;

import dagger.internal.Factory;

public final class RealErrorReporter_Factory implements Factory<RealErrorReporter> {
  private final Object[] dependencies;

  private RealErrorReporter_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static RealErrorReporter_Factory create(Object... dependencies) {
    return new RealErrorReporter_Factory(dependencies);
  }

  @Override
  public RealErrorReporter get() {
    // Ignores the dependencies a Dagger factory would pass to the constructor.
    return new RealErrorReporter();
  }
}
