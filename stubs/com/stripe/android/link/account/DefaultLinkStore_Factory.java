/*
 * Stand-in for the payments SDK's Dagger factory DefaultLinkStore_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.account;

import dagger.internal.Factory;

public final class DefaultLinkStore_Factory implements Factory<DefaultLinkStore> {
  private final Object[] dependencies;

  private DefaultLinkStore_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultLinkStore_Factory create(Object... dependencies) {
    return new DefaultLinkStore_Factory(dependencies);
  }

  @Override
  public DefaultLinkStore get() {
    // Ignores dependencies; Dagger's generated get builds from its providers.
    return new DefaultLinkStore();
  }
}
