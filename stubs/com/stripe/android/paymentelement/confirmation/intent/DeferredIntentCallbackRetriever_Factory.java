/*
 * Stand-in for the payments SDK's Dagger factory DeferredIntentCallbackRetriever_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import dagger.internal.Factory;

public final class DeferredIntentCallbackRetriever_Factory implements Factory<DeferredIntentCallbackRetriever> {
  private final Object[] dependencies;

  private DeferredIntentCallbackRetriever_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DeferredIntentCallbackRetriever_Factory create(Object... dependencies) {
    return new DeferredIntentCallbackRetriever_Factory(dependencies);
  }

  @Override
  public DeferredIntentCallbackRetriever get() {
    // Ignores the stored dependencies, which Dagger's factory would feed in.
    return new DeferredIntentCallbackRetriever();
  }
}
