// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.generic.GenericScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.generic;

/**
 * Nothing is drawn: each method, typed or varargs, only passes its name and arguments to
 * standin.FragmentCalls.note and returns the result, and no Function argument is invoked here.
 */
public class GenericScreenKt {
    public static Object a(com.stripe.android.financialconnections.features.generic.GenericScreenState p0, kotlin.jvm.functions.Function1 p1, androidx.compose.foundation.layout.ColumnScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("GenericScreenKt.a", p0, p1, p2, p3, p4); }
    public static Object l(Object... p) { return standin.FragmentCalls.note("GenericScreenKt.l", p); }
    public static Object m(Object... p) { return standin.FragmentCalls.note("GenericScreenKt.m", p); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("GenericScreenKt.g", p); }
    public static Object b(Object p0, androidx.compose.ui.Modifier p1, kotlin.jvm.functions.Function1 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("GenericScreenKt.b", p0, p1, p2, p3, p4, p5, p6); }
    public static Object h(kotlin.jvm.functions.Function0 p0, com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton.Type p1, Object p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("GenericScreenKt.h", p0, p1, p2, p3, p4, p5); }
    public static Object j(Object p0, androidx.compose.foundation.layout.RowScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("GenericScreenKt.j", p0, p1, p2, p3); }
    public static Object k(Object p0, kotlin.jvm.functions.Function1 p1, androidx.compose.ui.Modifier p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("GenericScreenKt.k", p0, p1, p2, p3, p4, p5, p6); }
}
