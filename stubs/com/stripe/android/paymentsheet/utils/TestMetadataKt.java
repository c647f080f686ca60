// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.utils.TestMetadataKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.utils;

public class TestMetadataKt {
    public static Object b(java.lang.String p0, androidx.compose.ui.semantics.SemanticsPropertyReceiver p1) { return standin.FragmentCalls.note("TestMetadataKt.b", p0, p1); }
}
