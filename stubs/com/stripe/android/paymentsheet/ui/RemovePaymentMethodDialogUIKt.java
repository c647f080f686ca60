// Stand-in for the payments SDK's com.stripe.android.paymentsheet.ui.RemovePaymentMethodDialogUIKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.paymentsheet.ui;

public class RemovePaymentMethodDialogUIKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("RemovePaymentMethodDialogUIKt.a", p); }
}
