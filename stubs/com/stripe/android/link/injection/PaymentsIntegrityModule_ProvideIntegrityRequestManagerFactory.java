/*
 * Stand-in for the payments SDK's Dagger factory PaymentsIntegrityModule_ProvideIntegrityRequestManagerFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.injection;

import com.stripe.attestation.IntegrityRequestManager;
import dagger.internal.Factory;

public final class PaymentsIntegrityModule_ProvideIntegrityRequestManagerFactory implements Factory<IntegrityRequestManager> {
  private final Object[] dependencies;

  private PaymentsIntegrityModule_ProvideIntegrityRequestManagerFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static PaymentsIntegrityModule_ProvideIntegrityRequestManagerFactory create(Object... dependencies) {
    return new PaymentsIntegrityModule_ProvideIntegrityRequestManagerFactory(dependencies);
  }

  @Override
  public IntegrityRequestManager get() {
    // Ignores dependencies and returns an empty implementation; Dagger's version calls the
    // module's provide method.
    return new IntegrityRequestManager() {
    };
  }
}
