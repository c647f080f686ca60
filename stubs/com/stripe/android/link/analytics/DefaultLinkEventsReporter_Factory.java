/*
 * Stand-in for the payments SDK's Dagger factory DefaultLinkEventsReporter_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.analytics;

import dagger.internal.Factory;

public final class DefaultLinkEventsReporter_Factory implements Factory<DefaultLinkEventsReporter> {
  private final Object[] dependencies;

  private DefaultLinkEventsReporter_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultLinkEventsReporter_Factory create(Object... dependencies) {
    return new DefaultLinkEventsReporter_Factory(dependencies);
  }

  @Override
  public DefaultLinkEventsReporter get() {
    // Ignores dependencies; Dagger's generated get builds the object from its providers.
    return new DefaultLinkEventsReporter();
  }
}
