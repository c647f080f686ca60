/*
 * Stand-in for the payments SDK's IntentConfirmationModule (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.paymentelement.confirmation.intent;

public class IntentConfirmationModule {
    public static Object b(Object... p) { return standin.FragmentCalls.note("IntentConfirmationModule.b", p); }
}
