// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.navigation.bottomsheet.ComposableSingletons$BottomSheetNavigationKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.navigation.bottomsheet;

public class ComposableSingletons$BottomSheetNavigationKt {
    public static Object a(androidx.compose.foundation.layout.ColumnScope p0, androidx.navigation.NavBackStackEntry p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("ComposableSingletons$BottomSheetNavigationKt.a", p0, p1, p2, p3); }
}
