// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.TapToAddErrorScreenKt): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddErrorScreenKt {
    public static Object a(androidx.compose.foundation.layout.ColumnScope p0, com.stripe.android.core.strings.ResolvableString p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddErrorScreenKt.a", p0, p1, p2, p3, p4); }
}
