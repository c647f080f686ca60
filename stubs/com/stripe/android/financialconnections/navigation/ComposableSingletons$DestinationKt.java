// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.navigation;

public class ComposableSingletons$DestinationKt {
    public static Object s(androidx.navigation.NavBackStackEntry p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$DestinationKt.s", p0, p1, p2); }
    public static Object b(androidx.navigation.NavBackStackEntry p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$DestinationKt.b", p0, p1, p2); }
    public static Object f(androidx.navigation.NavBackStackEntry p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$DestinationKt.f", p0, p1, p2); }
}
