/*
 * Stand-in for the payments SDK's DefaultConfirmationHandler (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation;

public class DefaultConfirmationHandler implements ConfirmationHandler {
  /** Builds a handler per scope; its Factory type is the ConfirmationHandler.Factory it inherits. */
  static ConfirmationHandler.Factory newFactory() {
    return coroutineScope -> new DefaultConfirmationHandler();
  }
}
