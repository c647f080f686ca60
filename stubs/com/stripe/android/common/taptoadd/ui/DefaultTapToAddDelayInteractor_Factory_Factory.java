/*
 * Stand-in for the payments SDK's Dagger factory DefaultTapToAddDelayInteractor_Factory_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd.ui;

import dagger.internal.Factory;

public final class DefaultTapToAddDelayInteractor_Factory_Factory implements Factory<DefaultTapToAddDelayInteractor.Factory> {
  private final Object[] dependencies;

  private DefaultTapToAddDelayInteractor_Factory_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultTapToAddDelayInteractor_Factory_Factory create(Object... dependencies) {
    return new DefaultTapToAddDelayInteractor_Factory_Factory(dependencies);
  }

  /**
   * In this stub dependencies are ignored, while Dagger's generated factory builds this from its
   * providers' values.
   */
  @Override
  public DefaultTapToAddDelayInteractor.Factory get() {
    return new DefaultTapToAddDelayInteractor.Factory();
  }
}
