// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.ListItemKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

public class ListItemKt {
    public static Object a(com.stripe.android.financialconnections.ui.sdui.BulletUI p0, kotlin.jvm.functions.Function1 p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("ListItemKt.a", p0, p1, p2, p3, p4); }
}
