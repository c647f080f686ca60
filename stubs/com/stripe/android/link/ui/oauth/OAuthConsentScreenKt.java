// Stand-in for the payments SDK's com.stripe.android.link.ui.oauth.OAuthConsentScreenKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.link.ui.oauth;

public class OAuthConsentScreenKt {
    public static Object v(Object... p) { return standin.FragmentCalls.note("OAuthConsentScreenKt.v", p); }
}
