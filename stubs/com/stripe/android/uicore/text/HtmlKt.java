// Stand-in for the Stripe Android SDK (com.stripe.android.uicore.text.HtmlKt): only the members the bundled fragments call.
package com.stripe.android.uicore.text;

public class HtmlKt {
    public static Object k(com.stripe.android.uicore.text.EmbeddableImage.Bitmap p0, java.lang.String p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("HtmlKt.k", p0, p1, p2, p3); }
}
