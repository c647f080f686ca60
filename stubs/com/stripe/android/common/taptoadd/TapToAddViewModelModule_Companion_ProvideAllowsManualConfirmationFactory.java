/*
 * Stand-in for the payments SDK's Dagger factory TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Factory;

public final class TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory implements Factory<Boolean> {
  private final Object[] dependencies;

  private TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory create(Object... dependencies) {
    return new TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory(dependencies);
  }

  @Override
  public Boolean get() {
    // In this stub the result is always false and ignores dependencies, while a Dagger-generated
    // factory calls the module's provides method.
    return Boolean.FALSE;
  }
}
