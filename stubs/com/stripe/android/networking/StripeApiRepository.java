/*
 * Stand-in for the payments SDK's StripeApiRepository (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.networking;

public class StripeApiRepository {
    public static Object i(Object... p) { return standin.FragmentCalls.note("StripeApiRepository.i", p); }

    public static Object P(Object... p) { return standin.FragmentCalls.note("StripeApiRepository.P", p); }
}
