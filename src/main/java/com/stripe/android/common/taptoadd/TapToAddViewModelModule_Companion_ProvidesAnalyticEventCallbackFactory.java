/*
 * Looks up an AnalyticEventCallback for a callback identifier string by delegating to the module's
 * companion. The qualifier metadata names PaymentElementCallbackIdentifier, and the string comes
 * from the single stored provider. No scope is recorded, so nothing is kept between calls.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.paymentelement.AnalyticEventCallback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.stripe.android.paymentelement.callbacks.PaymentElementCallbackIdentifier")
@DaggerGenerated
public final class TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory implements Factory<AnalyticEventCallback> {
  /**
   * Provides the identifier string; it is resolved freshly on each get(), so the callback is
   * looked up again every time.
   */
  private final Provider<String> paymentElementCallbackIdentifierProvider;

  private TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory(
      Provider<String> paymentElementCallbackIdentifierProvider) {
    this.paymentElementCallbackIdentifierProvider = paymentElementCallbackIdentifierProvider;
  }

  @Override
  public AnalyticEventCallback get() {
    return providesAnalyticEventCallback(paymentElementCallbackIdentifierProvider.get());
  }

  public static TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory create(
      Provider<String> paymentElementCallbackIdentifierProvider) {
    return new TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory(paymentElementCallbackIdentifierProvider);
  }

  /**
   * Unlike the checked factories in this package, there is no checkNotNullFromProvides wrapper, so
   * a null from the module passes straight through to the caller.
   */
  public static AnalyticEventCallback providesAnalyticEventCallback(
      String paymentElementCallbackIdentifier) {
    return TapToAddViewModelModule.Companion.providesAnalyticEventCallback(paymentElementCallbackIdentifier);
  }
}
