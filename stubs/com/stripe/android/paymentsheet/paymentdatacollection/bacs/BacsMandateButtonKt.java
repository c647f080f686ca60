// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateButtonKt {
    public static Object a(java.lang.String p0, androidx.compose.ui.text.TextStyle p1, androidx.compose.foundation.layout.RowScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("BacsMandateButtonKt.a", p0, p1, p2, p3, p4); }
}
