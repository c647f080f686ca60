/*
 * Stand-in for the payments SDK's Dagger factory CoreCommonModule_ProvideLoggerFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.core.injection;

import com.stripe.android.core.Logger;
import dagger.internal.Factory;

public final class CoreCommonModule_ProvideLoggerFactory implements Factory<Logger> {
  private final Object[] dependencies;

  private CoreCommonModule_ProvideLoggerFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static CoreCommonModule_ProvideLoggerFactory create(Object... dependencies) {
    return new CoreCommonModule_ProvideLoggerFactory(dependencies);
  }

  @Override
  public Logger get() {
    return new Logger() {
    };
  }
}
