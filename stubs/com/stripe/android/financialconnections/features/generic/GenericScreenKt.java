// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.generic.GenericScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.generic;

public class GenericScreenKt {
    public static Object a(com.stripe.android.financialconnections.features.generic.GenericScreenState p0, kotlin.jvm.functions.Function1 p1, androidx.compose.foundation.layout.ColumnScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("GenericScreenKt.a", p0, p1, p2, p3, p4); }
    public static Object l(Object... p) { return standin.FragmentCalls.note("GenericScreenKt.l", p); }
    public static Object m(Object... p) { return standin.FragmentCalls.note("GenericScreenKt.m", p); }
}
