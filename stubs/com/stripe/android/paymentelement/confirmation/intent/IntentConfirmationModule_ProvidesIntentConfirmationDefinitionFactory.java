/*
 * Stand-in for the payments SDK's Dagger factory IntentConfirmationModule_ProvidesIntentConfirmationDefinitionFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;
import dagger.internal.Factory;

public final class IntentConfirmationModule_ProvidesIntentConfirmationDefinitionFactory implements Factory<ConfirmationDefinition<?, ?, ?, ?>> {
  private final Object[] dependencies;

  private IntentConfirmationModule_ProvidesIntentConfirmationDefinitionFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static IntentConfirmationModule_ProvidesIntentConfirmationDefinitionFactory create(Object... dependencies) {
    return new IntentConfirmationModule_ProvidesIntentConfirmationDefinitionFactory(dependencies);
  }

  @Override
  public ConfirmationDefinition<?, ?, ?, ?> get() {
    // Returns a new empty definition and ignores dependencies, where Dagger's factory calls the
    // module's provides method.
    return new ConfirmationDefinition<Object, Object, Object, Object>() {
    };
  }
}
