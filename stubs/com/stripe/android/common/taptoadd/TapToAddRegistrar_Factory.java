/*
 * Stand-in for the payments SDK's TapToAddRegistrar_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.LifecycleOwner;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TapToAddRegistrar_Factory implements Factory<TapToAddRegistrar> {
  private final Provider<ConfirmationHandler> confirmationHandlerProvider;

  private TapToAddRegistrar_Factory(Provider<ConfirmationHandler> confirmationHandlerProvider) {
    this.confirmationHandlerProvider = confirmationHandlerProvider;
  }

  /**
   * In this stub the caller and lifecycle providers are dropped, while a Dagger-generated factory
   * passes every provider to the constructor.
   */
  public static TapToAddRegistrar_Factory create(Provider<ConfirmationHandler> confirmationHandlerProvider,
      Provider<ActivityResultCaller> activityResultCallerProvider, Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new TapToAddRegistrar_Factory(confirmationHandlerProvider);
  }

  @Override
  public TapToAddRegistrar get() {
    return new TapToAddRegistrar(confirmationHandlerProvider.get());
  }
}
