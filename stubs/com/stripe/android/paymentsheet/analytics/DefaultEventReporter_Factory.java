/*
 * Stand-in for the payments SDK's Dagger factory DefaultEventReporter_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentsheet.analytics;

import dagger.internal.Factory;

public final class DefaultEventReporter_Factory implements Factory<DefaultEventReporter> {
  private final Object[] dependencies;

  private DefaultEventReporter_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultEventReporter_Factory create(Object... dependencies) {
    return new DefaultEventReporter_Factory(dependencies);
  }

  @Override
  public DefaultEventReporter get() {
    // Ignores the dependencies a Dagger factory would build it from.
    return new DefaultEventReporter();
  }
}
