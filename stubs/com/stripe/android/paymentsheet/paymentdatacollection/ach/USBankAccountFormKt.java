// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

public class USBankAccountFormKt {
    public static Object v(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("USBankAccountFormKt.v", p0); }
    public static Object t(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("USBankAccountFormKt.t", p0); }
    public static Object f(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("USBankAccountFormKt.f", p0); }
    public static Object g(java.lang.String p0, kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function0 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("USBankAccountFormKt.g", p0, p1, p2, p3, p4, p5); }
}
