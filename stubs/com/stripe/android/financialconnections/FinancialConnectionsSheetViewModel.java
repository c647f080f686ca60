// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel): only the members the bundled fragments call.
package com.stripe.android.financialconnections;

public class FinancialConnectionsSheetViewModel {
    public static Object l(java.lang.String p0, com.stripe.android.financialconnections.FinancialConnectionsSheetState p1) { return standin.FragmentCalls.note("FinancialConnectionsSheetViewModel.l", p0, p1); }
    public static Object k(Object... p) { return standin.FragmentCalls.note("FinancialConnectionsSheetViewModel.k", p); }
    public static Object e(Object... p) { return standin.FragmentCalls.note("FinancialConnectionsSheetViewModel.e", p); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("FinancialConnectionsSheetViewModel.a", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("FinancialConnectionsSheetViewModel.b", p); }
}
