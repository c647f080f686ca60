/*
 * Stand-in for the payments SDK's Dagger factory DefaultLinkAccountManager_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.account;

import dagger.internal.Factory;

public final class DefaultLinkAccountManager_Factory implements Factory<DefaultLinkAccountManager> {
  private final Object[] dependencies;

  private DefaultLinkAccountManager_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultLinkAccountManager_Factory create(Object... dependencies) {
    return new DefaultLinkAccountManager_Factory(dependencies);
  }

  @Override
  public DefaultLinkAccountManager get() {
    // Ignores dependencies; Dagger's generated get builds the object from its providers.
    return new DefaultLinkAccountManager();
  }
}
