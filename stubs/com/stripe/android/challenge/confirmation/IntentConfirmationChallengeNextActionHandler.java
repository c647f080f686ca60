// Stand-in for the Stripe Android SDK (com.stripe.android.challenge.confirmation.IntentConfirmationChallengeNextActionHandler): only the members the bundled fragments call.
package com.stripe.android.challenge.confirmation;

public class IntentConfirmationChallengeNextActionHandler {
    public static Object a(Object... p) { return standin.FragmentCalls.note("IntentConfirmationChallengeNextActionHandler.a", p); }
}
