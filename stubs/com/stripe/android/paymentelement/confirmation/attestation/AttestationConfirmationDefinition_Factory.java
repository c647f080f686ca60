/*
 * Stand-in for the payments SDK's Dagger factory AttestationConfirmationDefinition_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.attestation;

import dagger.internal.Factory;

public final class AttestationConfirmationDefinition_Factory implements Factory<AttestationConfirmationDefinition> {
  private final Object[] dependencies;

  private AttestationConfirmationDefinition_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static AttestationConfirmationDefinition_Factory create(Object... dependencies) {
    return new AttestationConfirmationDefinition_Factory(dependencies);
  }

  @Override
  public AttestationConfirmationDefinition get() {
    // Ignores the stored dependencies, which Dagger's factory would feed into the new object.
    return new AttestationConfirmationDefinition();
  }
}
