/*
 * Stand-in for the payments SDK's ConfirmationHandler (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation;

import kotlinx.coroutines.CoroutineScope;

public interface ConfirmationHandler {
  interface Factory {
    ConfirmationHandler create(CoroutineScope coroutineScope);
  }
}
