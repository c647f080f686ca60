// Stand-in for the payments SDK's com.stripe.android.customersheet.util.CustomerSheetUtilsKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.customersheet.util;

public class CustomerSheetUtilsKt {
    public static Object b(Object... p) { return standin.FragmentCalls.note("CustomerSheetUtilsKt.b", p); }
}
