/*
 * Stand-in for the payments SDK's EmbeddedPaymentElement (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement;

public final class EmbeddedPaymentElement {
  private EmbeddedPaymentElement() {
  }

  public static final class Configuration {
  }
}
