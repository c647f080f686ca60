/*
 * Stand-in for the payments SDK's Dagger factory PassiveChallengeConfirmationDefinition_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.challenge;

import dagger.internal.Factory;

public final class PassiveChallengeConfirmationDefinition_Factory implements Factory<PassiveChallengeConfirmationDefinition> {
  private final Object[] dependencies;

  private PassiveChallengeConfirmationDefinition_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static PassiveChallengeConfirmationDefinition_Factory create(Object... dependencies) {
    return new PassiveChallengeConfirmationDefinition_Factory(dependencies);
  }

  @Override
  public PassiveChallengeConfirmationDefinition get() {
    // Ignores the stored dependencies, which Dagger's factory would feed into the new object.
    return new PassiveChallengeConfirmationDefinition();
  }
}
