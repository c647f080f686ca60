/*
 * Stand-in for the payments SDK's Dagger factory LinkCommonModule_Companion_ProvideConsumersApiServiceFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.injection;

import com.stripe.android.repository.ConsumersApiService;
import dagger.internal.Factory;

public final class LinkCommonModule_Companion_ProvideConsumersApiServiceFactory implements Factory<ConsumersApiService> {
  private final Object[] dependencies;

  private LinkCommonModule_Companion_ProvideConsumersApiServiceFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static LinkCommonModule_Companion_ProvideConsumersApiServiceFactory create(Object... dependencies) {
    return new LinkCommonModule_Companion_ProvideConsumersApiServiceFactory(dependencies);
  }

  @Override
  public ConsumersApiService get() {
    // Ignores dependencies and returns an empty implementation; Dagger's version calls the
    // module's provide method.
    return new ConsumersApiService() {
    };
  }
}
