/*
 * Dagger factory that builds a SavedPaymentMethodConfirmInteractor.Factory from a coroutine scope,
 * payment method metadata and a Link form helper. get pulls one value from each stored provider
 * and passes all three to the static method. That method delegates to the module companion and
 * throws if the module returns null. The annotation records the ViewModelScope qualifier.
 */
package com.stripe.android.paymentelement.embedded.form;

import com.stripe.android.common.spms.SavedPaymentMethodLinkFormHelper;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("com.stripe.android.core.injection.ViewModelScope")
@DaggerGenerated
public final class FormActivityViewModelModule_Companion_ProvideSavedPaymentMethodConfirmInteractorFactoryFactory implements Factory<SavedPaymentMethodConfirmInteractor.Factory> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<PaymentMethodMetadata> paymentMethodMetadataProvider;

  private final Provider<SavedPaymentMethodLinkFormHelper> savedPaymentMethodLinkFormHelperProvider;

  private FormActivityViewModelModule_Companion_ProvideSavedPaymentMethodConfirmInteractorFactoryFactory(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PaymentMethodMetadata> paymentMethodMetadataProvider,
      Provider<SavedPaymentMethodLinkFormHelper> savedPaymentMethodLinkFormHelperProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.paymentMethodMetadataProvider = paymentMethodMetadataProvider;
    this.savedPaymentMethodLinkFormHelperProvider = savedPaymentMethodLinkFormHelperProvider;
  }

  @Override
  public SavedPaymentMethodConfirmInteractor.Factory get() {
    // Providers are queried on every call, in argument order, so a provider that builds fresh
    // values yields fresh inputs each time. This class keeps nothing between calls.
    return provideSavedPaymentMethodConfirmInteractorFactory(coroutineScopeProvider.get(), paymentMethodMetadataProvider.get(), savedPaymentMethodLinkFormHelperProvider.get());
  }

  /**
   * Only stores the three providers without calling them. Nothing is resolved until get runs.
   */
  public static FormActivityViewModelModule_Companion_ProvideSavedPaymentMethodConfirmInteractorFactoryFactory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PaymentMethodMetadata> paymentMethodMetadataProvider,
      Provider<SavedPaymentMethodLinkFormHelper> savedPaymentMethodLinkFormHelperProvider) {
    return new FormActivityViewModelModule_Companion_ProvideSavedPaymentMethodConfirmInteractorFactoryFactory(coroutineScopeProvider, paymentMethodMetadataProvider, savedPaymentMethodLinkFormHelperProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without any Provider. The non-null
   * check on the module's result still applies.
   */
  public static SavedPaymentMethodConfirmInteractor.Factory provideSavedPaymentMethodConfirmInteractorFactory(
      CoroutineScope coroutineScope, PaymentMethodMetadata paymentMethodMetadata,
      SavedPaymentMethodLinkFormHelper savedPaymentMethodLinkFormHelper) {
    return Preconditions.checkNotNullFromProvides(FormActivityViewModelModule.Companion.provideSavedPaymentMethodConfirmInteractorFactory(coroutineScope, paymentMethodMetadata, savedPaymentMethodLinkFormHelper));
  }
}
