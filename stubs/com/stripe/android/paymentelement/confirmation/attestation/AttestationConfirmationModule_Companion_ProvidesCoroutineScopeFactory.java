/*
 * Stand-in for the payments SDK's Dagger factory AttestationConfirmationModule_Companion_ProvidesCoroutineScopeFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.attestation;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class AttestationConfirmationModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Object[] dependencies;

  private AttestationConfirmationModule_Companion_ProvidesCoroutineScopeFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static AttestationConfirmationModule_Companion_ProvidesCoroutineScopeFactory create(Object... dependencies) {
    return new AttestationConfirmationModule_Companion_ProvidesCoroutineScopeFactory(dependencies);
  }

  @Override
  public CoroutineScope get() {
    // Builds an IO-dispatcher scope here and ignores the dependencies, where Dagger's factory
    // calls the module's provides method.
    return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
  }
}
