/*
 * Stand-in for the payments SDK's Dagger factory DefaultConfirmationHandler_Factory_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation;

import dagger.internal.Factory;

public final class DefaultConfirmationHandler_Factory_Factory implements Factory<DefaultConfirmationHandler.Factory> {
  private final Object[] dependencies;

  private DefaultConfirmationHandler_Factory_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultConfirmationHandler_Factory_Factory create(Object... dependencies) {
    return new DefaultConfirmationHandler_Factory_Factory(dependencies);
  }

  @Override
  public DefaultConfirmationHandler.Factory get() {
    // Ignores the stored dependencies, which Dagger's factory would feed into the result.
    return DefaultConfirmationHandler.newFactory();
  }
}
