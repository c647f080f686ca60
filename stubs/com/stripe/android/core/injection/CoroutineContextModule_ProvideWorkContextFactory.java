/*
 * Stand-in for the payments SDK's CoroutineContextModule_ProvideWorkContextFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.core.injection;

import dagger.internal.Factory;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineContextModule_ProvideWorkContextFactory implements Factory<CoroutineContext> {
  private final CoroutineContextModule module;

  private CoroutineContextModule_ProvideWorkContextFactory(CoroutineContextModule module) {
    this.module = module;
  }

  public static CoroutineContextModule_ProvideWorkContextFactory create(CoroutineContextModule module) {
    return new CoroutineContextModule_ProvideWorkContextFactory(module);
  }

  /**
   * In this stub module is ignored, while a Dagger-generated factory delegates to the module's own
   * provideWorkContext method.
   */
  public static CoroutineContext provideWorkContext(CoroutineContextModule module) {
    return Dispatchers.getIO();
  }

  @Override
  public CoroutineContext get() {
    return provideWorkContext(module);
  }
}
