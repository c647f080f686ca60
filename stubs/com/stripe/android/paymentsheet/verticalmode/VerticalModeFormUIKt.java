// Stand-in for the payments SDK's com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.paymentsheet.verticalmode;

public class VerticalModeFormUIKt {
    public static Object c(Object... p) { return standin.FragmentCalls.note("VerticalModeFormUIKt.c", p); }
}
