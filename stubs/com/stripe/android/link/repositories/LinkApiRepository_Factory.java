/*
 * Stand-in for the payments SDK's Dagger factory LinkApiRepository_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.repositories;

import dagger.internal.Factory;

public final class LinkApiRepository_Factory implements Factory<LinkApiRepository> {
  private final Object[] dependencies;

  private LinkApiRepository_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static LinkApiRepository_Factory create(Object... dependencies) {
    return new LinkApiRepository_Factory(dependencies);
  }

  @Override
  public LinkApiRepository get() {
    // Ignores create's arguments; Dagger factories pass provider values to the constructor.
    return new LinkApiRepository();
  }
}
