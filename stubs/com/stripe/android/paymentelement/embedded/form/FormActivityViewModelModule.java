/*
 * Stand-in for the payments SDK's FormActivityViewModelModule (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.embedded.form;

import com.stripe.android.common.spms.LinkFormElementFactory;
import com.stripe.android.common.spms.SavedPaymentMethodLinkFormHelper;
import com.stripe.android.common.taptoadd.TapToAddHelper;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.embedded.EmbeddedSelectionHolder;
import com.stripe.android.paymentsheet.CustomerStateHolder;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FormActivityViewModelModule {
  public static final Companion Companion = new Companion();

  private FormActivityViewModelModule() {
  }

  public static final class Companion {
    private Companion() {
    }

    public StateFlow<PaymentMethodMetadata> providePaymentMethodMetadataFlow(PaymentMethodMetadata paymentMethodMetadata) {
      return StateFlowKt.MutableStateFlow(paymentMethodMetadata);
    }

    /**
     * Every argument is ignored and a bare Factory is returned, unlike the SDK method, which
     * builds from them.
     */
    public SavedPaymentMethodConfirmInteractor.Factory provideSavedPaymentMethodConfirmInteractorFactory(
        CoroutineScope coroutineScope, PaymentMethodMetadata paymentMethodMetadata,
        SavedPaymentMethodLinkFormHelper savedPaymentMethodLinkFormHelper) {
      return new SavedPaymentMethodConfirmInteractor.Factory();
    }

    /**
     * Ignores all six arguments, including delegateFactory, and returns a plain new helper.
     */
    public TapToAddHelper providesTapToAddHelper(CoroutineScope coroutineScope,
        EmbeddedPaymentElement.Configuration configuration, TapToAddHelper.Factory delegateFactory,
        EmbeddedSelectionHolder embeddedSelectionHolder, CustomerStateHolder customerStateHolder,
        PaymentMethodMetadata paymentMethodMetadata) {
      return new TapToAddHelper();
    }

    public LinkFormElementFactory providesTapToAddLinkFormElementFactory() {
      return new LinkFormElementFactory();
    }
  }
}
