/*
 * Stand-in for the payments SDK's Dagger factory StripeApiRepository_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.networking;

import dagger.internal.Factory;

public final class StripeApiRepository_Factory implements Factory<StripeApiRepository> {
  private final Object[] dependencies;

  private StripeApiRepository_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static StripeApiRepository_Factory create(Object... dependencies) {
    return new StripeApiRepository_Factory(dependencies);
  }

  @Override
  public StripeApiRepository get() {
    // Ignores create's arguments; Dagger factories pass provider values to the constructor.
    return new StripeApiRepository();
  }
}
