/*
 * Stand-in for the payments SDK's Dagger factory TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.paymentelement.CreateCardPresentSetupIntentCallback;
import dagger.internal.Factory;

public final class TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory implements Factory<CreateCardPresentSetupIntentCallback> {
  private final Object[] dependencies;

  private TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory create(Object... dependencies) {
    return new TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory(dependencies);
  }

  @Override
  public CreateCardPresentSetupIntentCallback get() {
    // Always null with the dependencies ignored, whereas a Dagger-generated factory returns a
    // result built from them.
    return null;
  }
}
