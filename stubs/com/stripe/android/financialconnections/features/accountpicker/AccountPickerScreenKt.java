// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.accountpicker;

public class AccountPickerScreenKt {
    public static Object v(com.stripe.android.financialconnections.presentation.Async p0, com.stripe.android.financialconnections.features.accountpicker.AccountPickerState p1, androidx.compose.foundation.lazy.LazyListState p2, kotlin.jvm.functions.Function1 p3, kotlin.jvm.functions.Function1 p4, kotlin.jvm.functions.Function0 p5, int p6, androidx.compose.runtime.Composer p7, int p8) { return standin.FragmentCalls.note("AccountPickerScreenKt.v", p0, p1, p2, p3, p4, p5, p6, p7, p8); }
    public static Object f(com.stripe.android.financialconnections.features.accountpicker.AccountPickerState p0, kotlin.jvm.functions.Function1 p1, kotlin.jvm.functions.Function1 p2, kotlin.jvm.functions.Function0 p3, kotlin.jvm.functions.Function0 p4, kotlin.jvm.functions.Function0 p5, kotlin.jvm.functions.Function0 p6, kotlin.jvm.functions.Function1 p7, int p8, androidx.compose.runtime.Composer p9, int p10) { return standin.FragmentCalls.note("AccountPickerScreenKt.f", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("AccountPickerScreenKt.b", p); }
    public static Object o(Object... p) { return standin.FragmentCalls.note("AccountPickerScreenKt.o", p); }
    public static Object p(Object... p) { return standin.FragmentCalls.note("AccountPickerScreenKt.p", p); }
    public static Object q(Object... p) { return standin.FragmentCalls.note("AccountPickerScreenKt.q", p); }
    public static Object r(Object... p) { return standin.FragmentCalls.note("AccountPickerScreenKt.r", p); }
}
