// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection;

public class CvcRecollectionScreenKt {
    public static Object i(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("CvcRecollectionScreenKt.i", p0); }
    public static Object r(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("CvcRecollectionScreenKt.r", p0); }
}
