// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

public class USBankAccountEmittersKt {
    public static Object a(com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel p0, com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments p1, kotlin.jvm.functions.Function0 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("USBankAccountEmittersKt.a", p0, p1, p2, p3, p4, p5); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("USBankAccountEmittersKt.b", p); }
}
