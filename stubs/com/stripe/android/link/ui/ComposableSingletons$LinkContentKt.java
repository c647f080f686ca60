// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.ComposableSingletons$LinkContentKt): only the members the bundled fragments call.
package com.stripe.android.link.ui;

public class ComposableSingletons$LinkContentKt {
    public static Object a(androidx.compose.animation.AnimatedContentScope p0, androidx.navigation.NavBackStackEntry p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("ComposableSingletons$LinkContentKt.a", p0, p1, p2, p3); }
}
