/*
 * Stand-in for the payments SDK's Dagger factory DefaultIntentConfirmationInterceptorFactory_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import dagger.internal.Factory;

public final class DefaultIntentConfirmationInterceptorFactory_Factory implements Factory<DefaultIntentConfirmationInterceptorFactory> {
  private final Object[] dependencies;

  private DefaultIntentConfirmationInterceptorFactory_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultIntentConfirmationInterceptorFactory_Factory create(Object... dependencies) {
    return new DefaultIntentConfirmationInterceptorFactory_Factory(dependencies);
  }

  @Override
  public DefaultIntentConfirmationInterceptorFactory get() {
    // Ignores the stored dependencies, which Dagger's factory would feed into the new object.
    return new DefaultIntentConfirmationInterceptorFactory();
  }
}
