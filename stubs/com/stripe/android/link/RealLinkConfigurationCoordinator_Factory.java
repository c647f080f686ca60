/*
 * Stand-in for the payments SDK's Dagger factory RealLinkConfigurationCoordinator_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link;

import dagger.internal.Factory;

public final class RealLinkConfigurationCoordinator_Factory implements Factory<RealLinkConfigurationCoordinator> {
  private final Object[] dependencies;

  private RealLinkConfigurationCoordinator_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static RealLinkConfigurationCoordinator_Factory create(Object... dependencies) {
    return new RealLinkConfigurationCoordinator_Factory(dependencies);
  }

  @Override
  public RealLinkConfigurationCoordinator get() {
    // Ignores dependencies; Dagger's generated get builds the object from its providers.
    return new RealLinkConfigurationCoordinator();
  }
}
