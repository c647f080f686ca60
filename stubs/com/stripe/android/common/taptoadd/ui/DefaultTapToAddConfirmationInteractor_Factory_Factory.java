/*
 * Stand-in for the payments SDK's Dagger factory DefaultTapToAddConfirmationInteractor_Factory_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd.ui;

import dagger.internal.Factory;

public final class DefaultTapToAddConfirmationInteractor_Factory_Factory implements Factory<DefaultTapToAddConfirmationInteractor.Factory> {
  private final Object[] dependencies;

  private DefaultTapToAddConfirmationInteractor_Factory_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultTapToAddConfirmationInteractor_Factory_Factory create(Object... dependencies) {
    return new DefaultTapToAddConfirmationInteractor_Factory_Factory(dependencies);
  }

  /**
   * In this stub get() ignores dependencies, while Dagger's generated factory builds the result
   * from its providers' values.
   */
  @Override
  public DefaultTapToAddConfirmationInteractor.Factory get() {
    return new DefaultTapToAddConfirmationInteractor.Factory();
  }
}
