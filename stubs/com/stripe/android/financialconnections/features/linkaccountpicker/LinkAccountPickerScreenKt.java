// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.linkaccountpicker;

/**
 * Nothing is composed: every method only passes its name and arguments, including the Async values
 * and callbacks, to standin.FragmentCalls.note and returns that result.
 */
public class LinkAccountPickerScreenKt {
    public static Object d(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("LinkAccountPickerScreenKt.d", p0); }
    public static Object u(com.stripe.android.financialconnections.ui.TextResource p0, androidx.compose.foundation.layout.RowScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("LinkAccountPickerScreenKt.u", p0, p1, p2, p3); }
    public static Object v(com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState p0, kotlin.jvm.functions.Function1 p1, kotlin.jvm.functions.Function1 p2, kotlin.jvm.functions.Function0 p3, kotlin.jvm.functions.Function0 p4, kotlin.jvm.functions.Function1 p5, int p6, androidx.compose.runtime.Composer p7, int p8) { return standin.FragmentCalls.note("LinkAccountPickerScreenKt.v", p0, p1, p2, p3, p4, p5, p6, p7, p8); }
    public static Object e(androidx.compose.foundation.lazy.LazyListState p0, com.stripe.android.financialconnections.presentation.Async p1, com.stripe.android.financialconnections.presentation.Async p2, kotlin.jvm.functions.Function1 p3, kotlin.jvm.functions.Function0 p4, kotlin.jvm.functions.Function1 p5, kotlin.jvm.functions.Function0 p6, com.stripe.android.financialconnections.ui.TextResource p7, int p8, androidx.compose.runtime.Composer p9, int p10) { return standin.FragmentCalls.note("LinkAccountPickerScreenKt.e", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
    public static Object j(com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState.Payload p0, androidx.compose.foundation.lazy.LazyItemScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("LinkAccountPickerScreenKt.j", p0, p1, p2, p3); }
    public static Object o(Object... p) { return standin.FragmentCalls.note("LinkAccountPickerScreenKt.o", p); }
}
