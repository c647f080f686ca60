// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity): only the members the bundled fragments call.
package com.stripe.android.financialconnections.ui;

public class FinancialConnectionsSheetNativeActivity {
    public static Object C(androidx.navigation.NavHostController p0, com.stripe.android.financialconnections.navigation.Destination p1, androidx.compose.foundation.layout.PaddingValues p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("FinancialConnectionsSheetNativeActivity.C", p0, p1, p2, p3, p4); }
    public static Object y(Object... p) { return standin.FragmentCalls.note("FinancialConnectionsSheetNativeActivity.y", p); }
}
