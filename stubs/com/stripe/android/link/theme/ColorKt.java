// Stand-in for the payments SDK's com.stripe.android.link.theme.ColorKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.link.theme;

public class ColorKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("ColorKt.b", p); }
}
