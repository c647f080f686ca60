/*
 * Stand-in for the payments SDK's Dagger factory DefaultIsStripeTerminalSdkAvailable_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Factory;

public final class DefaultIsStripeTerminalSdkAvailable_Factory implements Factory<DefaultIsStripeTerminalSdkAvailable> {
  private final Object[] dependencies;

  private DefaultIsStripeTerminalSdkAvailable_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultIsStripeTerminalSdkAvailable_Factory create(Object... dependencies) {
    return new DefaultIsStripeTerminalSdkAvailable_Factory(dependencies);
  }

  @Override
  public DefaultIsStripeTerminalSdkAvailable get() {
    // Ignores the dependencies, whereas a Dagger-generated factory builds its result from them.
    return new DefaultIsStripeTerminalSdkAvailable();
  }
}
