/*
 * Stand-in for the payments SDK's PaymentAnalyticsRequestFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.networking;

public class PaymentAnalyticsRequestFactory {
    public static Object b(String p0) { return standin.FragmentCalls.note("PaymentAnalyticsRequestFactory.b", p0); }
}
