// Stand-in for the payments SDK's com.stripe.android.uicore.navigation.NavigationEffectsKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.uicore.navigation;

public class NavigationEffectsKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("NavigationEffectsKt.b", p); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("NavigationEffectsKt.c", p); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("NavigationEffectsKt.e", p); }
}
