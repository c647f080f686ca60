/*
 * Stand-in for the payments SDK's Dagger factory CheckoutSessionRepository_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentsheet.repositories;

import dagger.internal.Factory;

public final class CheckoutSessionRepository_Factory implements Factory<CheckoutSessionRepository> {
  private final Object[] dependencies;

  private CheckoutSessionRepository_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static CheckoutSessionRepository_Factory create(Object... dependencies) {
    return new CheckoutSessionRepository_Factory(dependencies);
  }

  @Override
  public CheckoutSessionRepository get() {
    // Ignores the dependencies a Dagger-generated factory would use to build it.
    return new CheckoutSessionRepository();
  }
}
