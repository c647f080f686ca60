// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

public class ModalBottomSheetContentKt {
    public static Object l(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("ModalBottomSheetContentKt.l", p0); }
    public static Object f(com.stripe.android.financialconnections.ui.TextResource p0, kotlin.jvm.functions.Function1 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("ModalBottomSheetContentKt.f", p0, p1, p2, p3, p4); }
    public static Object k(java.util.List p0, kotlin.jvm.functions.Function1 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("ModalBottomSheetContentKt.k", p0, p1, p2, p3, p4); }
    public static Object m(com.stripe.android.financialconnections.ui.TextResource.Text p0, kotlin.jvm.functions.Function1 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("ModalBottomSheetContentKt.m", p0, p1, p2, p3, p4); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("ModalBottomSheetContentKt.a", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("ModalBottomSheetContentKt.b", p); }
}
