// Stand-in for the Stripe Android SDK (com.stripe.android.paymentsheet.verticalmode.ManageScreenIconsKt): only the members the bundled fragments call.
package com.stripe.android.paymentsheet.verticalmode;

public class ManageScreenIconsKt {
    public static Object a(java.lang.String p0, androidx.compose.ui.semantics.SemanticsPropertyReceiver p1) { return standin.FragmentCalls.note("ManageScreenIconsKt.a", p0, p1); }
}
