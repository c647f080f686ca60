// Stand-in for the Stripe Android SDK (com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory): only the members the bundled fragments call.
package com.stripe.android.cards;

public class DefaultCardAccountRangeRepositoryFactory {
    public static Object a(java.lang.String p0) { return standin.FragmentCalls.note("DefaultCardAccountRangeRepositoryFactory.a", p0); }
}
