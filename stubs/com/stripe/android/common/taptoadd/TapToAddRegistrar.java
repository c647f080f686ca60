/*
 * Stand-in for the payments SDK's TapToAddRegistrar (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

public class TapToAddRegistrar {
  private final ConfirmationHandler confirmationHandler;

  public TapToAddRegistrar(ConfirmationHandler confirmationHandler) {
    this.confirmationHandler = confirmationHandler;
  }

  public ConfirmationHandler getConfirmationHandler() {
    return confirmationHandler;
  }
}
