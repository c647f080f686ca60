/*
 * Stand-in for the payments SDK's Dagger factory DefaultCvcFormHelper_Factory_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.spms;

import dagger.internal.Factory;

public final class DefaultCvcFormHelper_Factory_Factory implements Factory<DefaultCvcFormHelper.Factory> {
  private final Object[] dependencies;

  private DefaultCvcFormHelper_Factory_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultCvcFormHelper_Factory_Factory create(Object... dependencies) {
    return new DefaultCvcFormHelper_Factory_Factory(dependencies);
  }

  @Override
  public DefaultCvcFormHelper.Factory get() {
    // Ignores the dependencies, whereas a Dagger-generated factory builds its result from them.
    return new DefaultCvcFormHelper.Factory();
  }
}
