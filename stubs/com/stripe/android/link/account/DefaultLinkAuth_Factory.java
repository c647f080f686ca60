/*
 * Stand-in for the payments SDK's Dagger factory DefaultLinkAuth_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.account;

import dagger.internal.Factory;

public final class DefaultLinkAuth_Factory implements Factory<DefaultLinkAuth> {
  private final Object[] dependencies;

  private DefaultLinkAuth_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultLinkAuth_Factory create(Object... dependencies) {
    return new DefaultLinkAuth_Factory(dependencies);
  }

  @Override
  public DefaultLinkAuth get() {
    // Ignores dependencies; Dagger's generated get builds the object from its providers.
    return new DefaultLinkAuth();
  }
}
