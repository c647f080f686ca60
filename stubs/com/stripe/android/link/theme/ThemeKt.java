// Stand-in for the payments SDK's com.stripe.android.link.theme.ThemeKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.link.theme;

public class ThemeKt {
    public static Object d(Object... p) { return standin.FragmentCalls.note("ThemeKt.d", p); }
}
