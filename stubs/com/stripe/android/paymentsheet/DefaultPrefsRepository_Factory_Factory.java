/*
 * Stand-in for the payments SDK's Dagger factory DefaultPrefsRepository_Factory_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentsheet;

import dagger.internal.Factory;

public final class DefaultPrefsRepository_Factory_Factory implements Factory<DefaultPrefsRepository.Factory> {
  private final Object[] dependencies;

  private DefaultPrefsRepository_Factory_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultPrefsRepository_Factory_Factory create(Object... dependencies) {
    return new DefaultPrefsRepository_Factory_Factory(dependencies);
  }

  @Override
  public DefaultPrefsRepository.Factory get() {
    // Ignores the dependencies a Dagger-generated factory would use to build it.
    return new DefaultPrefsRepository.Factory();
  }
}
