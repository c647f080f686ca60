// Stand-in for the Stripe Android SDK (com.stripe.android.common.ui.BottomSheetScaffoldKt): only the members the bundled fragments call.
package com.stripe.android.common.ui;

public class BottomSheetScaffoldKt {
    public static Object a(kotlin.jvm.functions.Function2 p0, kotlin.jvm.functions.Function2 p1, androidx.compose.ui.Modifier p2, androidx.compose.foundation.ScrollState p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("BottomSheetScaffoldKt.a", p0, p1, p2, p3, p4, p5, p6, p7); }
}
