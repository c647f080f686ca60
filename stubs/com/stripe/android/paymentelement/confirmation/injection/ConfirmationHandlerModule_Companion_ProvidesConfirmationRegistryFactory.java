/*
 * Stand-in for the payments SDK's Dagger factory ConfirmationHandlerModule_Companion_ProvidesConfirmationRegistryFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.injection;

import com.stripe.android.paymentelement.confirmation.ConfirmationRegistry;
import dagger.internal.Factory;

public final class ConfirmationHandlerModule_Companion_ProvidesConfirmationRegistryFactory implements Factory<ConfirmationRegistry> {
  private final Object[] dependencies;

  private ConfirmationHandlerModule_Companion_ProvidesConfirmationRegistryFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static ConfirmationHandlerModule_Companion_ProvidesConfirmationRegistryFactory create(Object... dependencies) {
    return new ConfirmationHandlerModule_Companion_ProvidesConfirmationRegistryFactory(dependencies);
  }

  @Override
  public ConfirmationRegistry get() {
    // Ignores the stored dependencies, which Dagger's factory would pass to the module's provides
    // method.
    return new ConfirmationRegistry();
  }
}
