// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.TapToAddActivity): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd;

public class TapToAddActivity {
    com.stripe.android.common.taptoadd.ui.TapToAddNavigator tapToAddNavigator;
    TapToAddRegistrar tapToAddRegistrar;
    TapToAddImageRepository tapToAddImageRepository;

    public com.stripe.android.common.taptoadd.ui.TapToAddNavigator getTapToAddNavigator() { return tapToAddNavigator; }
    public TapToAddRegistrar getTapToAddRegistrar() { return tapToAddRegistrar; }
    public TapToAddImageRepository getTapToAddImageRepository() { return tapToAddImageRepository; }
    public static Object w(Object... p) { return standin.FragmentCalls.note("TapToAddActivity.w", p); }
}
