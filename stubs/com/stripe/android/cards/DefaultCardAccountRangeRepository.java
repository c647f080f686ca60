// Stand-in for the Stripe Android SDK (com.stripe.android.cards.DefaultCardAccountRangeRepository): only the members the bundled fragments call.
package com.stripe.android.cards;

public class DefaultCardAccountRangeRepository {
    public static Object a(java.lang.Boolean p0, java.lang.Boolean p1, java.lang.Boolean p2) { return standin.FragmentCalls.note("DefaultCardAccountRangeRepository.a", p0, p1, p2); }
}
