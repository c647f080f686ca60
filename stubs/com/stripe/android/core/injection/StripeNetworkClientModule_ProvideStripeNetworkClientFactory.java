/*
 * Stand-in for the payments SDK's Dagger factory StripeNetworkClientModule_ProvideStripeNetworkClientFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.core.injection;

import com.stripe.android.core.networking.StripeNetworkClient;
import dagger.internal.Factory;

public final class StripeNetworkClientModule_ProvideStripeNetworkClientFactory implements Factory<StripeNetworkClient> {
  private final Object[] dependencies;

  private StripeNetworkClientModule_ProvideStripeNetworkClientFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static StripeNetworkClientModule_ProvideStripeNetworkClientFactory create(Object... dependencies) {
    return new StripeNetworkClientModule_ProvideStripeNetworkClientFactory(dependencies);
  }

  @Override
  public StripeNetworkClient get() {
    // Returns an empty client ignoring its dependencies, unlike Dagger's generated factory, which
    // uses them.
    return new StripeNetworkClient() {
    };
  }
}
