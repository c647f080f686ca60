// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.navigation.bottomsheet.SheetContentHostKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.navigation.bottomsheet;

public class SheetContentHostKt {
    public static Object a(androidx.compose.foundation.layout.ColumnScope p0, androidx.navigation.NavBackStackEntry p1, androidx.compose.material.ModalBottomSheetState p2, androidx.compose.runtime.saveable.SaveableStateHolder p3, kotlin.jvm.functions.Function1 p4, kotlin.jvm.functions.Function1 p5, int p6, androidx.compose.runtime.Composer p7, int p8) { return standin.FragmentCalls.note("SheetContentHostKt.a", p0, p1, p2, p3, p4, p5, p6, p7, p8); }
}
