// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.updatecard.UpdateCardScreenKt): only the members the bundled fragments call.
package com.stripe.android.link.ui.updatecard;

public class UpdateCardScreenKt {
    public static Object b(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("UpdateCardScreenKt.b", p0); }
    public static Object a(Object... p) { return standin.FragmentCalls.note("UpdateCardScreenKt.a", p); }
    public static Object d(Object... p) { return standin.FragmentCalls.note("UpdateCardScreenKt.d", p); }
}
