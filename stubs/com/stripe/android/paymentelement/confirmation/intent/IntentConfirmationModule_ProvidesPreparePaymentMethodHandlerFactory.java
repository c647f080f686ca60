/*
 * Stand-in for the payments SDK's Dagger factory IntentConfirmationModule_ProvidesPreparePaymentMethodHandlerFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import com.stripe.android.paymentelement.PreparePaymentMethodHandler;
import dagger.internal.Factory;

public final class IntentConfirmationModule_ProvidesPreparePaymentMethodHandlerFactory implements Factory<PreparePaymentMethodHandler> {
  private final Object[] dependencies;

  private IntentConfirmationModule_ProvidesPreparePaymentMethodHandlerFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static IntentConfirmationModule_ProvidesPreparePaymentMethodHandlerFactory create(Object... dependencies) {
    return new IntentConfirmationModule_ProvidesPreparePaymentMethodHandlerFactory(dependencies);
  }

  @Override
  public PreparePaymentMethodHandler get() {
    // Always null and ignores dependencies, where Dagger's factory returns the module's provides
    // result.
    return null;
  }
}
