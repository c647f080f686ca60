/*
 * Stand-in for the payments SDK's TapToAddViewModelModule (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import android.app.Application;
import android.content.Context;
import com.stripe.android.core.utils.DurationProvider;
import com.stripe.android.paymentelement.AnalyticEventCallback;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.uicore.image.StripeImageLoader;
import com.stripe.stripeterminal.external.models.TapToPayUxConfiguration;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class TapToAddViewModelModule {
  public static final Companion Companion = new Companion();

  private TapToAddViewModelModule() {
  }

  public static final class Companion {
    private Companion() {
    }

    public ConfirmationHandler provideConfirmationHandler(ConfirmationHandler.Factory confirmationHandlerFactory,
        CoroutineScope coroutineScope) {
      return confirmationHandlerFactory.create(coroutineScope);
    }

    public DurationProvider provideDurationProvider() {
      return new DurationProvider() {
      };
    }

    public boolean provideEnabledLogging() {
      return false;
    }

    public StripeImageLoader provideStripeImageLoader(Context context) {
      return new StripeImageLoader(context);
    }

    public CoroutineScope provideViewModelScope() {
      return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    /** No host registered callbacks with the stand-in, so there is none to look up. */
    public AnalyticEventCallback providesAnalyticEventCallback(String paymentElementCallbackIdentifier) {
      return null;
    }

    public Context providesContext(Application application) {
      return application;
    }

    public Integer providesStatusBarColor() {
      return null;
    }

    public TapToPayUxConfiguration providesTapToAddUxConfiguration() {
      return new TapToPayUxConfiguration();
    }
  }
}
