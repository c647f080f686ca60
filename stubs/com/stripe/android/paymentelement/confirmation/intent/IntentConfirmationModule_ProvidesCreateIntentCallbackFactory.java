/*
 * Stand-in for the payments SDK's Dagger factory IntentConfirmationModule_ProvidesCreateIntentCallbackFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import com.stripe.android.paymentsheet.CreateIntentCallback;
import dagger.internal.Factory;

public final class IntentConfirmationModule_ProvidesCreateIntentCallbackFactory implements Factory<CreateIntentCallback> {
  private final Object[] dependencies;

  private IntentConfirmationModule_ProvidesCreateIntentCallbackFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static IntentConfirmationModule_ProvidesCreateIntentCallbackFactory create(Object... dependencies) {
    return new IntentConfirmationModule_ProvidesCreateIntentCallbackFactory(dependencies);
  }

  @Override
  public CreateIntentCallback get() {
    // Always null and ignores dependencies, where Dagger's factory returns the module's provides
    // result.
    return null;
  }
}
