// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.institutionpicker;

/**
 * Nothing is composed: each method, typed or varargs, only passes its name and arguments to
 * standin.FragmentCalls.note and returns that result.
 */
public class InstitutionPickerScreenKt {
    public static Object A(androidx.compose.ui.Modifier p0, androidx.compose.ui.focus.FocusRequester p1, java.lang.String p2, kotlin.jvm.functions.Function1 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("InstitutionPickerScreenKt.A", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object h(androidx.compose.ui.Modifier p0, java.lang.Boolean p1, kotlin.jvm.functions.Function0 p2, int p3, int p4, androidx.compose.runtime.Composer p5, java.lang.Integer p6) { return standin.FragmentCalls.note("InstitutionPickerScreenKt.h", p0, p1, p2, p3, p4, p5, p6); }
    public static Object q(com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState.Payload p0, kotlin.jvm.functions.Function0 p1, androidx.compose.foundation.lazy.LazyItemScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("InstitutionPickerScreenKt.q", p0, p1, p2, p3, p4); }
    public static Object u(com.stripe.android.financialconnections.presentation.Async.Success p0, kotlin.jvm.functions.Function0 p1, androidx.compose.foundation.lazy.LazyItemScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("InstitutionPickerScreenKt.u", p0, p1, p2, p3, p4); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("InstitutionPickerScreenKt.a", p); }
    public static Object J(Object... p) { return standin.FragmentCalls.note("InstitutionPickerScreenKt.J", p); }
    public static Object I(Object... p) { return standin.FragmentCalls.note("InstitutionPickerScreenKt.I", p); }
}
