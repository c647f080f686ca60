// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateConfirmationFormKt {
    public static Object i(com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewState p0, kotlin.jvm.functions.Function1 p1, androidx.compose.ui.Modifier p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("BacsMandateConfirmationFormKt.i", p0, p1, p2, p3, p4, p5, p6); }
}
