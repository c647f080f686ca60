/*
 * Stand-in for the payments SDK's Dagger factory DefaultTapToAddCardAddedInteractor_Factory_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd.ui;

import dagger.internal.Factory;

public final class DefaultTapToAddCardAddedInteractor_Factory_Factory implements Factory<DefaultTapToAddCardAddedInteractor.Factory> {
  private final Object[] dependencies;

  private DefaultTapToAddCardAddedInteractor_Factory_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultTapToAddCardAddedInteractor_Factory_Factory create(Object... dependencies) {
    return new DefaultTapToAddCardAddedInteractor_Factory_Factory(dependencies);
  }

  /**
   * In this stub dependencies are ignored, while Dagger's generated factory builds the instance
   * from its providers' values.
   */
  @Override
  public DefaultTapToAddCardAddedInteractor.Factory get() {
    return new DefaultTapToAddCardAddedInteractor.Factory();
  }
}
