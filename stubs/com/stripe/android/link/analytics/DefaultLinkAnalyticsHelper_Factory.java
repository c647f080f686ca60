/*
 * Stand-in for the payments SDK's Dagger factory DefaultLinkAnalyticsHelper_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.analytics;

import dagger.internal.Factory;

public final class DefaultLinkAnalyticsHelper_Factory implements Factory<DefaultLinkAnalyticsHelper> {
  private final Object[] dependencies;

  private DefaultLinkAnalyticsHelper_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultLinkAnalyticsHelper_Factory create(Object... dependencies) {
    return new DefaultLinkAnalyticsHelper_Factory(dependencies);
  }

  @Override
  public DefaultLinkAnalyticsHelper get() {
    // Ignores dependencies; Dagger's generated get builds the object from its providers.
    return new DefaultLinkAnalyticsHelper();
  }
}
