// Stand-in for the payments SDK's com.stripe.android.financialconnections.ui.theme.ThemeKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.financialconnections.ui.theme;

public class ThemeKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("ThemeKt.a", p); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("ThemeKt.e", p); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("ThemeKt.g", p); }
}
