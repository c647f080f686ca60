/*
 * Stand-in for the payments SDK's Dagger factory DefaultTapToAddCollectingInteractor_Factory_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd.ui;

import dagger.internal.Factory;

public final class DefaultTapToAddCollectingInteractor_Factory_Factory implements Factory<DefaultTapToAddCollectingInteractor.Factory> {
  private final Object[] dependencies;

  private DefaultTapToAddCollectingInteractor_Factory_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultTapToAddCollectingInteractor_Factory_Factory create(Object... dependencies) {
    return new DefaultTapToAddCollectingInteractor_Factory_Factory(dependencies);
  }

  /**
   * This stub ignores dependencies, while Dagger's generated factory builds the instance from its
   * providers' values.
   */
  @Override
  public DefaultTapToAddCollectingInteractor.Factory get() {
    return new DefaultTapToAddCollectingInteractor.Factory();
  }
}
