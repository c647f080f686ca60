// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.consent.ui.ComposableSingletons$ConsentLogoHeaderKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.consent.ui;

/**
 * Records the call only; nothing is drawn here.
 */
public class ComposableSingletons$ConsentLogoHeaderKt {
    public static Object a(androidx.compose.ui.graphics.ImageBitmap p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$ConsentLogoHeaderKt.a", p0, p1, p2); }
}
