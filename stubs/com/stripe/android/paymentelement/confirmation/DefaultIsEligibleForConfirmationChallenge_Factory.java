/*
 * Stand-in for the payments SDK's Dagger factory DefaultIsEligibleForConfirmationChallenge_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation;

import dagger.internal.Factory;

public final class DefaultIsEligibleForConfirmationChallenge_Factory implements Factory<DefaultIsEligibleForConfirmationChallenge> {
  private final Object[] dependencies;

  private DefaultIsEligibleForConfirmationChallenge_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultIsEligibleForConfirmationChallenge_Factory create(Object... dependencies) {
    return new DefaultIsEligibleForConfirmationChallenge_Factory(dependencies);
  }

  @Override
  public DefaultIsEligibleForConfirmationChallenge get() {
    // Ignores the stored dependencies, which Dagger's factory would feed into the new object.
    return new DefaultIsEligibleForConfirmationChallenge();
  }
}
