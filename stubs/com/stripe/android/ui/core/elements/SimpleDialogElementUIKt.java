// Stand-in for the Stripe Android SDK (com.stripe.android.ui.core.elements.SimpleDialogElementUIKt): only the members the bundled fragments call.
package com.stripe.android.ui.core.elements;

/**
 * Methods only log arguments via FragmentCalls.note; unlike the SDK, f draws nothing into its
 * Composer.
 */
public class SimpleDialogElementUIKt {
    public static Object b(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("SimpleDialogElementUIKt.b", p0); }
    public static Object j(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("SimpleDialogElementUIKt.j", p0); }
    public static Object d(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("SimpleDialogElementUIKt.d", p0); }
    public static Object f(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, kotlin.jvm.functions.Function0 p5, kotlin.jvm.functions.Function0 p6, int p7, int p8, androidx.compose.runtime.Composer p9, int p10) { return standin.FragmentCalls.note("SimpleDialogElementUIKt.f", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10); }
}
