/*
 * Stand-in for the payments SDK's Dagger factory TapToAddConnectionModule_Companion_ProvidesTapToAddConnectionManagerFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Factory;

public final class TapToAddConnectionModule_Companion_ProvidesTapToAddConnectionManagerFactory implements Factory<TapToAddConnectionManager> {
  private final Object[] dependencies;

  private TapToAddConnectionModule_Companion_ProvidesTapToAddConnectionManagerFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static TapToAddConnectionModule_Companion_ProvidesTapToAddConnectionManagerFactory create(Object... dependencies) {
    return new TapToAddConnectionModule_Companion_ProvidesTapToAddConnectionManagerFactory(dependencies);
  }

  @Override
  public TapToAddConnectionManager get() {
    // Ignores the stored dependencies, whereas a Dagger-generated factory builds its result from
    // them.
    return new TapToAddConnectionManager();
  }
}
