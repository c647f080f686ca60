// Stand-in for the Stripe Android SDK (com.stripe.android.lpmfoundations.paymentmethod.link.LinkFormElement): only the members the bundled fragments call.
package com.stripe.android.lpmfoundations.paymentmethod.link;

public class LinkFormElement {
    public static Object a(com.stripe.android.lpmfoundations.paymentmethod.link.LinkFormElement p0, boolean p1, java.util.Set p2, com.stripe.android.uicore.elements.IdentifierSpec p3, int p4, androidx.compose.runtime.Composer p5, int p6) { return standin.FragmentCalls.note("LinkFormElement.a", p0, p1, p2, p3, p4, p5, p6); }
}
