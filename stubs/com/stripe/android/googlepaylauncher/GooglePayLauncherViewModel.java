// Stand-in for the Stripe Android SDK (com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel): only the members the bundled fragments call.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncherViewModel {
    public static class Factory {
        public static Object b(java.lang.String p0) { return standin.FragmentCalls.note("GooglePayLauncherViewModel.Factory.b", p0); }
        public static Object a(java.lang.String p0) { return standin.FragmentCalls.note("GooglePayLauncherViewModel.Factory.a", p0); }
    }
}
