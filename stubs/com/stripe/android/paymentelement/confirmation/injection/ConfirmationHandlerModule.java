/*
 * Stand-in for the payments SDK's ConfirmationHandlerModule (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.injection;

import com.stripe.android.paymentelement.confirmation.IsCardPaymentMethodForChallenge;

public final class ConfirmationHandlerModule {
  public static final Companion Companion = new Companion();

  private ConfirmationHandlerModule() {
  }

  public static final class Companion {
    private Companion() {
    }

    public IsCardPaymentMethodForChallenge providesIsCardPaymentMethod() {
      return new IsCardPaymentMethodForChallenge() {
      };
    }
  }
}
