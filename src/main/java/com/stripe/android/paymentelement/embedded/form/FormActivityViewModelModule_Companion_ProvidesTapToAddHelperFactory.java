/*
 * Dagger factory that assembles a TapToAddHelper from six inputs: a coroutine scope, the embedded
 * element configuration, a delegate TapToAddHelper.Factory, the selection holder, the customer
 * state holder and the payment method metadata. get resolves each provider in turn and forwards
 * the values to the static method. That method calls the module companion and throws if it returns
 * null. The annotations record a Singleton scope and the ViewModelScope qualifier, but this class
 * holds only providers, so any single-instance behavior comes from whatever wraps it.
 */
package com.stripe.android.paymentelement.embedded.form;

import com.stripe.android.common.taptoadd.TapToAddHelper;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.embedded.EmbeddedSelectionHolder;
import com.stripe.android.paymentsheet.CustomerStateHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.android.core.injection.ViewModelScope")
@DaggerGenerated
public final class FormActivityViewModelModule_Companion_ProvidesTapToAddHelperFactory implements Factory<TapToAddHelper> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<EmbeddedPaymentElement.Configuration> configurationProvider;

  /**
   * Supplies the value the module receives as delegateFactory. The field and the parameter have
   * different names but carry the same object.
   */
  private final Provider<TapToAddHelper.Factory> tapToAddHelperFactoryProvider;

  private final Provider<EmbeddedSelectionHolder> embeddedSelectionHolderProvider;

  private final Provider<CustomerStateHolder> customerStateHolderProvider;

  private final Provider<PaymentMethodMetadata> paymentMethodMetadataProvider;

  /**
   * Only providers are stored, so building this factory never asks any of the six dependencies for
   * a value.
   */
  private FormActivityViewModelModule_Companion_ProvidesTapToAddHelperFactory(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EmbeddedPaymentElement.Configuration> configurationProvider,
      Provider<TapToAddHelper.Factory> tapToAddHelperFactoryProvider,
      Provider<EmbeddedSelectionHolder> embeddedSelectionHolderProvider,
      Provider<CustomerStateHolder> customerStateHolderProvider,
      Provider<PaymentMethodMetadata> paymentMethodMetadataProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.configurationProvider = configurationProvider;
    this.tapToAddHelperFactoryProvider = tapToAddHelperFactoryProvider;
    this.embeddedSelectionHolderProvider = embeddedSelectionHolderProvider;
    this.customerStateHolderProvider = customerStateHolderProvider;
    this.paymentMethodMetadataProvider = paymentMethodMetadataProvider;
  }

  @Override
  public TapToAddHelper get() {
    // The argument order must match the static method's parameters. All six inputs have distinct
    // types, so a misordering would fail to compile rather than silently swap values.
    return providesTapToAddHelper(coroutineScopeProvider.get(), configurationProvider.get(), tapToAddHelperFactoryProvider.get(), embeddedSelectionHolderProvider.get(), customerStateHolderProvider.get(), paymentMethodMetadataProvider.get());
  }

  public static FormActivityViewModelModule_Companion_ProvidesTapToAddHelperFactory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EmbeddedPaymentElement.Configuration> configurationProvider,
      Provider<TapToAddHelper.Factory> tapToAddHelperFactoryProvider,
      Provider<EmbeddedSelectionHolder> embeddedSelectionHolderProvider,
      Provider<CustomerStateHolder> customerStateHolderProvider,
      Provider<PaymentMethodMetadata> paymentMethodMetadataProvider) {
    return new FormActivityViewModelModule_Companion_ProvidesTapToAddHelperFactory(coroutineScopeProvider, configurationProvider, tapToAddHelperFactoryProvider, embeddedSelectionHolderProvider, customerStateHolderProvider, paymentMethodMetadataProvider);
  }

  /**
   * Passes resolved values to the module unchanged. A null result makes
   * Preconditions.checkNotNullFromProvides throw instead of returning.
   */
  public static TapToAddHelper providesTapToAddHelper(CoroutineScope coroutineScope,
      EmbeddedPaymentElement.Configuration configuration, TapToAddHelper.Factory delegateFactory,
      EmbeddedSelectionHolder embeddedSelectionHolder, CustomerStateHolder customerStateHolder,
      PaymentMethodMetadata paymentMethodMetadata) {
    return Preconditions.checkNotNullFromProvides(FormActivityViewModelModule.Companion.providesTapToAddHelper(coroutineScope, configuration, delegateFactory, embeddedSelectionHolder, customerStateHolder, paymentMethodMetadata));
  }
}
