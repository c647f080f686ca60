/*
 * Stand-in for the payments SDK's TapToAddViewModelComponent (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import java.util.Set;

public interface TapToAddViewModelComponent {
  TapToAddSubcomponent.Factory getSubcomponentFactory();

  TapToAddViewModel getViewModel();

  interface Factory {
    TapToAddViewModelComponent build(PaymentMethodMetadata paymentMethodMetadata, TapToAddMode mode,
        EventReporter.Mode eventReportingMode, String paymentElementCallbackIdentifier,
        Set<String> productUsage, Application application, SavedStateHandle savedStateHandle);
  }
}
