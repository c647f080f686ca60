/*
 * Stand-in for the payments SDK's Dagger factory InitialTapToAddScreenFactory_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd.ui;

import dagger.internal.Factory;

public final class InitialTapToAddScreenFactory_Factory implements Factory<InitialTapToAddScreenFactory> {
  private final Object[] dependencies;

  private InitialTapToAddScreenFactory_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static InitialTapToAddScreenFactory_Factory create(Object... dependencies) {
    return new InitialTapToAddScreenFactory_Factory(dependencies);
  }

  /**
   * In this stub dependencies are ignored, while Dagger's generated factory builds this from its
   * providers.
   */
  @Override
  public InitialTapToAddScreenFactory get() {
    return new InitialTapToAddScreenFactory();
  }
}
