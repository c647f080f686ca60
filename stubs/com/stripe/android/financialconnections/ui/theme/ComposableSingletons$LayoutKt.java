// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.ui.theme;

public class ComposableSingletons$LayoutKt {
    public static Object b(androidx.compose.foundation.lazy.LazyListState p0, androidx.compose.foundation.layout.PaddingValues p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("ComposableSingletons$LayoutKt.b", p0, p1, p2, p3); }
    public static Object g(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$LayoutKt.g", p); }
}
