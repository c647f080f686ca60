// Stand-in for the payments SDK's com.stripe.android.common.taptoadd.ui.TapToAddConfirmationScreenKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddConfirmationScreenKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("TapToAddConfirmationScreenKt.b", p); }
}
