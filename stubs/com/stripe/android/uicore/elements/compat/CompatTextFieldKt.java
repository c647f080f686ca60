// Stand-in for the payments SDK's com.stripe.android.uicore.elements.compat.CompatTextFieldKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.uicore.elements.compat;

public class CompatTextFieldKt {
    public static Object d(Object... p) { return standin.FragmentCalls.note("CompatTextFieldKt.d", p); }
}
