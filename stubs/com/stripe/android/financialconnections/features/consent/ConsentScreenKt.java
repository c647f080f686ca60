// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.consent.ConsentScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.consent;

/**
 * Draws nothing: each method only passes its name and arguments to standin.FragmentCalls.note and
 * returns the result, ignoring the Composer.
 */
public class ConsentScreenKt {
    public static Object r(com.stripe.android.financialconnections.model.ConsentPane p0, androidx.compose.foundation.layout.RowScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("ConsentScreenKt.r", p0, p1, p2, p3); }
    public static Object b(com.stripe.android.financialconnections.features.consent.ConsentState.Payload p0, androidx.compose.foundation.lazy.LazyItemScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("ConsentScreenKt.b", p0, p1, p2, p3); }
    public static Object i(Object... p) { return standin.FragmentCalls.note("ConsentScreenKt.i", p); }
    public static Object q(Object... p) { return standin.FragmentCalls.note("ConsentScreenKt.q", p); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("ConsentScreenKt.a", p); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("ConsentScreenKt.g", p); }
    public static Object l(Object... p) { return standin.FragmentCalls.note("ConsentScreenKt.l", p); }
}
