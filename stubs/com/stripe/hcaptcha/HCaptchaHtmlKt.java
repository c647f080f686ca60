// Stand-in for the payments SDK's com.stripe.hcaptcha.HCaptchaHtmlKt (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.hcaptcha;

public class HCaptchaHtmlKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("HCaptchaHtmlKt.a", p); }
}
