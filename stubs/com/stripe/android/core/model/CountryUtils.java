// Stand-in for the payments SDK's com.stripe.android.core.model.CountryUtils (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.core.model;

public class CountryUtils {
    public static Object a(Object... p) { return standin.FragmentCalls.note("CountryUtils.a", p); }
}
