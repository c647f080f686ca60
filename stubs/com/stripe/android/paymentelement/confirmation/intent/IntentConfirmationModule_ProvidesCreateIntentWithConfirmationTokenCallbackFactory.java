/*
 * Stand-in for the payments SDK's Dagger factory IntentConfirmationModule_ProvidesCreateIntentWithConfirmationTokenCallbackFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import com.stripe.android.paymentelement.CreateIntentWithConfirmationTokenCallback;
import dagger.internal.Factory;

public final class IntentConfirmationModule_ProvidesCreateIntentWithConfirmationTokenCallbackFactory implements Factory<CreateIntentWithConfirmationTokenCallback> {
  private final Object[] dependencies;

  private IntentConfirmationModule_ProvidesCreateIntentWithConfirmationTokenCallbackFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static IntentConfirmationModule_ProvidesCreateIntentWithConfirmationTokenCallbackFactory create(Object... dependencies) {
    return new IntentConfirmationModule_ProvidesCreateIntentWithConfirmationTokenCallbackFactory(dependencies);
  }

  @Override
  public CreateIntentWithConfirmationTokenCallback get() {
    // Always null and ignores the stored dependencies, where Dagger's factory returns what the
    // module's provides method gives.
    return null;
  }
}
