// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.ComposableSingletons$LoadingContentKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

public class ComposableSingletons$LoadingContentKt {
    public static Object h(androidx.compose.ui.graphics.Brush p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.h", p0, p1, p2); }
    public static Object k(androidx.compose.ui.graphics.Brush p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.k", p0, p1, p2); }
    public static Object g(androidx.compose.foundation.layout.PaddingValues p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.g", p0, p1, p2); }
    public static Object q(androidx.compose.animation.AnimatedVisibilityScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.q", p0, p1, p2); }
    public static Object e(androidx.compose.ui.graphics.Brush p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.e", p0, p1, p2); }
    public static Object n(androidx.compose.ui.graphics.Brush p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.n", p0, p1, p2); }
    public static Object m(androidx.compose.foundation.layout.PaddingValues p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.m", p0, p1, p2); }
    public static Object c(androidx.compose.foundation.layout.PaddingValues p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.c", p0, p1, p2); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.b", p); }
    public static Object l(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.l", p); }
    public static Object p(Object... p) { return standin.FragmentCalls.note("ComposableSingletons$LoadingContentKt.p", p); }
}
