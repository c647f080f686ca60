/*
 * Stand-in for the payments SDK's LinkInlineSignupAssistedViewModelFactory_Impl (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.injection;

import com.stripe.android.link.ui.inline.InlineSignupViewModel_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LinkInlineSignupAssistedViewModelFactory_Impl implements LinkInlineSignupAssistedViewModelFactory {
  private LinkInlineSignupAssistedViewModelFactory_Impl() {
  }

  public static Provider<LinkInlineSignupAssistedViewModelFactory> createFactoryProvider(InlineSignupViewModel_Factory delegateFactory) {
    // Drops delegateFactory; Dagger's generated Impl wraps it to create view models.
    return InstanceFactory.create(new LinkInlineSignupAssistedViewModelFactory_Impl());
  }
}
