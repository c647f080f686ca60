/*
 * Stand-in for the payments SDK's Dagger factory LinkInlineSignupConfirmationModule_ProvidesLinkConfirmationDefinitionFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.linkinline;

import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;
import dagger.internal.Factory;

public final class LinkInlineSignupConfirmationModule_ProvidesLinkConfirmationDefinitionFactory implements Factory<ConfirmationDefinition<?, ?, ?, ?>> {
  private final Object[] dependencies;

  private LinkInlineSignupConfirmationModule_ProvidesLinkConfirmationDefinitionFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static LinkInlineSignupConfirmationModule_ProvidesLinkConfirmationDefinitionFactory create(Object... dependencies) {
    return new LinkInlineSignupConfirmationModule_ProvidesLinkConfirmationDefinitionFactory(dependencies);
  }

  @Override
  public ConfirmationDefinition<?, ?, ?, ?> get() {
    // Returns a new empty definition and ignores dependencies, where Dagger's factory calls the
    // module's provides method.
    return new ConfirmationDefinition<Object, Object, Object, Object>() {
    };
  }
}
