/*
 * Stand-in for the payments SDK's Dagger factory ConfirmationSaver_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation;

import dagger.internal.Factory;

public final class ConfirmationSaver_Factory implements Factory<ConfirmationSaver> {
  private final Object[] dependencies;

  private ConfirmationSaver_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static ConfirmationSaver_Factory create(Object... dependencies) {
    return new ConfirmationSaver_Factory(dependencies);
  }

  @Override
  public ConfirmationSaver get() {
    return new ConfirmationSaver();
  }
}
