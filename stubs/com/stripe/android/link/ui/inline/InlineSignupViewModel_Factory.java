/*
 * Stand-in for the payments SDK's Dagger factory InlineSignupViewModel_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.ui.inline;

import dagger.internal.Factory;

public final class InlineSignupViewModel_Factory implements Factory<InlineSignupViewModel> {
  private final Object[] dependencies;

  private InlineSignupViewModel_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static InlineSignupViewModel_Factory create(Object... dependencies) {
    return new InlineSignupViewModel_Factory(dependencies);
  }

  @Override
  public InlineSignupViewModel get() {
    // Ignores create's arguments; Dagger factories pass provider values to the constructor.
    return new InlineSignupViewModel();
  }
}
