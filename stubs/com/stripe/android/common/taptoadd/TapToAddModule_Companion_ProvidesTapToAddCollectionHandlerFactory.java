/*
 * Stand-in for the payments SDK's Dagger factory TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Factory;

public final class TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory implements Factory<TapToAddCollectionHandler> {
  private final Object[] dependencies;

  private TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory create(Object... dependencies) {
    return new TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory(dependencies);
  }

  /**
   * In this stub get() ignores the stored dependencies, unlike a Dagger-generated factory, which
   * passes them to the provides method.
   */
  @Override
  public TapToAddCollectionHandler get() {
    return new TapToAddCollectionHandler();
  }
}
