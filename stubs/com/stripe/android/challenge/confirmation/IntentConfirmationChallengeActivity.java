// Stand-in for the Stripe Android SDK (com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity): only the members the bundled fragments call.
package com.stripe.android.challenge.confirmation;

public class IntentConfirmationChallengeActivity {
    public static Object u(com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity p0, androidx.compose.runtime.MutableState p1, androidx.compose.foundation.layout.PaddingValues p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("IntentConfirmationChallengeActivity.u", p0, p1, p2, p3, p4); }
    public static Object t(Object... p) { return standin.FragmentCalls.note("IntentConfirmationChallengeActivity.t", p); }
    public static Object v(Object... p) { return standin.FragmentCalls.note("IntentConfirmationChallengeActivity.v", p); }
}
