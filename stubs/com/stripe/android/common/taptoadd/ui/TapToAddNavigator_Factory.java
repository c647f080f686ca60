/*
 * Stand-in for the payments SDK's TapToAddNavigator_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class TapToAddNavigator_Factory implements Factory<TapToAddNavigator> {
  private TapToAddNavigator_Factory() {
  }

  /**
   * In this stub all three providers are discarded, while Dagger's generated factory passes them
   * to the constructor.
   */
  public static TapToAddNavigator_Factory create(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<InitialTapToAddScreenFactory> initialTapToAddScreenFactoryProvider,
      Provider<TapToAddStateHolder> stateHolderProvider) {
    return new TapToAddNavigator_Factory();
  }

  @Override
  public TapToAddNavigator get() {
    return new TapToAddNavigator();
  }
}
