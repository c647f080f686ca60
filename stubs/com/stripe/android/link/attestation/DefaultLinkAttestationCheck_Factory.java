/*
 * Stand-in for the payments SDK's Dagger factory DefaultLinkAttestationCheck_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.attestation;

import dagger.internal.Factory;

public final class DefaultLinkAttestationCheck_Factory implements Factory<DefaultLinkAttestationCheck> {
  private final Object[] dependencies;

  private DefaultLinkAttestationCheck_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultLinkAttestationCheck_Factory create(Object... dependencies) {
    return new DefaultLinkAttestationCheck_Factory(dependencies);
  }

  @Override
  public DefaultLinkAttestationCheck get() {
    // Ignores dependencies; Dagger's generated get builds the object from its providers.
    return new DefaultLinkAttestationCheck();
  }
}
