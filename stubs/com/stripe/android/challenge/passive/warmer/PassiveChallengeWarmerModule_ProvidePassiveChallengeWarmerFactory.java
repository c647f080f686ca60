/*
 * Stand-in for the payments SDK's Dagger factory PassiveChallengeWarmerModule_ProvidePassiveChallengeWarmerFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.challenge.passive.warmer;

import dagger.internal.Factory;

public final class PassiveChallengeWarmerModule_ProvidePassiveChallengeWarmerFactory implements Factory<PassiveChallengeWarmer> {
  private final Object[] dependencies;

  private PassiveChallengeWarmerModule_ProvidePassiveChallengeWarmerFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static PassiveChallengeWarmerModule_ProvidePassiveChallengeWarmerFactory create(Object... dependencies) {
    return new PassiveChallengeWarmerModule_ProvidePassiveChallengeWarmerFactory(dependencies);
  }

  @Override
  public PassiveChallengeWarmer get() {
    // Ignores the dependencies, whereas a Dagger-generated factory builds its result from them.
    return new PassiveChallengeWarmer();
  }
}
