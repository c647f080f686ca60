/*
 * Stand-in for the payments SDK's Dagger factory RealUserFacingLogger_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.core.utils;

import dagger.internal.Factory;

public final class RealUserFacingLogger_Factory implements Factory<RealUserFacingLogger> {
  private final Object[] dependencies;

  private RealUserFacingLogger_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static RealUserFacingLogger_Factory create(Object... dependencies) {
    return new RealUserFacingLogger_Factory(dependencies);
  }

  @Override
  public RealUserFacingLogger get() {
    // Ignores its dependencies; Dagger's generated factory passes them to the logger.
    return new RealUserFacingLogger();
  }
}
