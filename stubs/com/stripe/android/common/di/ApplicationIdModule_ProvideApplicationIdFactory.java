/*
 * Stand-in for the payments SDK's Dagger factory ApplicationIdModule_ProvideApplicationIdFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.di;

import dagger.internal.Factory;

public final class ApplicationIdModule_ProvideApplicationIdFactory implements Factory<String> {
  private final Object[] dependencies;

  private ApplicationIdModule_ProvideApplicationIdFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static ApplicationIdModule_ProvideApplicationIdFactory create(Object... dependencies) {
    return new ApplicationIdModule_ProvideApplicationIdFactory(dependencies);
  }

  @Override
  public String get() {
    // Fixed value with the dependencies ignored, whereas a Dagger-generated factory builds its
    // result from them.
    return "com.ralronia.aegis";
  }
}
