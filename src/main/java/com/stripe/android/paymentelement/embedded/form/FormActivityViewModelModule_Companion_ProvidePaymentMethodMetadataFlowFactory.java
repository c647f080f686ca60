/*
 * Dagger factory that wraps an injected PaymentMethodMetadata in a StateFlow by way of the module
 * companion. get first asks the stored provider for the metadata, then passes it to the static
 * method. That method calls the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides. The provider is read on every get, so this class caches
 * neither the metadata nor the flow.
 */
package com.stripe.android.paymentelement.embedded.form;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.StateFlow;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormActivityViewModelModule_Companion_ProvidePaymentMethodMetadataFlowFactory implements Factory<StateFlow<PaymentMethodMetadata>> {
  private final Provider<PaymentMethodMetadata> paymentMethodMetadataProvider;

  private FormActivityViewModelModule_Companion_ProvidePaymentMethodMetadataFlowFactory(
      Provider<PaymentMethodMetadata> paymentMethodMetadataProvider) {
    this.paymentMethodMetadataProvider = paymentMethodMetadataProvider;
  }

  @Override
  public StateFlow<PaymentMethodMetadata> get() {
    return providePaymentMethodMetadataFlow(paymentMethodMetadataProvider.get());
  }

  /**
   * Each call builds a new factory around the given provider. Unlike the factories with no inputs,
   * there is no shared instance here.
   */
  public static FormActivityViewModelModule_Companion_ProvidePaymentMethodMetadataFlowFactory create(
      Provider<PaymentMethodMetadata> paymentMethodMetadataProvider) {
    return new FormActivityViewModelModule_Companion_ProvidePaymentMethodMetadataFlowFactory(paymentMethodMetadataProvider);
  }

  public static StateFlow<PaymentMethodMetadata> providePaymentMethodMetadataFlow(
      PaymentMethodMetadata paymentMethodMetadata) {
    return Preconditions.checkNotNullFromProvides(FormActivityViewModelModule.Companion.providePaymentMethodMetadataFlow(paymentMethodMetadata));
  }
}
