// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

/**
 * These methods only forward their name and arguments to standin.FragmentCalls.note; the WebView
 * and the Composer go unused here.
 */
public class SharedPartnerAuthKt {
    public static Object h(java.lang.String p0, android.webkit.WebView p1) { return standin.FragmentCalls.note("SharedPartnerAuthKt.h", p0, p1); }
    public static Object k(androidx.compose.ui.Modifier p0, java.lang.String p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("SharedPartnerAuthKt.k", p0, p1, p2, p3, p4); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("SharedPartnerAuthKt.c", p); }
    public static Object d(Object... p) { return standin.FragmentCalls.note("SharedPartnerAuthKt.d", p); }
    public static Object u(Object... p) { return standin.FragmentCalls.note("SharedPartnerAuthKt.u", p); }
    public static Object z(Object... p) { return standin.FragmentCalls.note("SharedPartnerAuthKt.z", p); }
}
