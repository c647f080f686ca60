// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.LinkContentKt): only the members the bundled fragments call.
package com.stripe.android.link.ui;

/**
 * No method renders or invokes its callbacks; each hands its name and arguments to
 * standin.FragmentCalls.note, whereas the SDK's Compose functions draw UI.
 */
public class LinkContentKt {
    public static Object e(com.stripe.android.link.model.LinkAccount p0, kotlin.jvm.functions.Function1 p1, kotlin.jvm.functions.Function1 p2, kotlin.jvm.functions.Function1 p3, kotlin.jvm.functions.Function1 p4, kotlin.jvm.functions.Function0 p5, int p6, androidx.compose.runtime.Composer p7, int p8) { return standin.FragmentCalls.note("LinkContentKt.e", p0, p1, p2, p3, p4, p5, p6, p7, p8); }
    public static Object j(kotlin.jvm.functions.Function1 p0, kotlin.jvm.functions.Function1 p1, kotlin.jvm.functions.Function1 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("LinkContentKt.j", p0, p1, p2, p3, p4, p5); }
    public static Object h(java.lang.String p0, com.stripe.android.link.LinkScreen.UpdateCard.BillingDetailsUpdateFlow p1, kotlin.jvm.functions.Function1 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("LinkContentKt.h", p0, p1, p2, p3, p4, p5); }
    public static Object p(Object... p) { return standin.FragmentCalls.note("LinkContentKt.p", p); }
    public static Object q(Object... p) { return standin.FragmentCalls.note("LinkContentKt.q", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("LinkContentKt.b", p); }
}
