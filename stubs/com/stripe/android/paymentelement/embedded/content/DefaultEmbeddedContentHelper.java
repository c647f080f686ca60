// Stand-in for the payments SDK's com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.paymentelement.embedded.content;

public class DefaultEmbeddedContentHelper {
    public static Object h(Object... p) { return standin.FragmentCalls.note("DefaultEmbeddedContentHelper.h", p); }
}
