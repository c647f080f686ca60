/*
 * Stand-in for the payments SDK's DefaultPrefsRepository (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentsheet;

public class DefaultPrefsRepository {
  public static class Factory {
  }
}
