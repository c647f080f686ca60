/*
 * Stand-in for the payments SDK's Dagger factory DefaultCreateCardPresentSetupIntentCallbackRetriever_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Factory;

public final class DefaultCreateCardPresentSetupIntentCallbackRetriever_Factory implements Factory<DefaultCreateCardPresentSetupIntentCallbackRetriever> {
  private final Object[] dependencies;

  private DefaultCreateCardPresentSetupIntentCallbackRetriever_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultCreateCardPresentSetupIntentCallbackRetriever_Factory create(Object... dependencies) {
    return new DefaultCreateCardPresentSetupIntentCallbackRetriever_Factory(dependencies);
  }

  @Override
  public DefaultCreateCardPresentSetupIntentCallbackRetriever get() {
    // Ignores the stored dependencies, whereas a Dagger-generated factory builds its result from
    // them.
    return new DefaultCreateCardPresentSetupIntentCallbackRetriever();
  }
}
