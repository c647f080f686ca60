/*
 * Stand-in for the payments SDK's Dagger factory DefaultLinkGate_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.gate;

import dagger.internal.Factory;

public final class DefaultLinkGate_Factory implements Factory<DefaultLinkGate> {
  private final Object[] dependencies;

  private DefaultLinkGate_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultLinkGate_Factory create(Object... dependencies) {
    return new DefaultLinkGate_Factory(dependencies);
  }

  @Override
  public DefaultLinkGate get() {
    // Ignores dependencies; Dagger's generated get builds from its providers.
    return new DefaultLinkGate();
  }
}
