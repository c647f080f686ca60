// Stand-in for the payments SDK's com.stripe.hcaptcha.config.HCaptchaSize (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.hcaptcha.config;

public class HCaptchaSize {
    public static Object a(Object... p) { return standin.FragmentCalls.note("HCaptchaSize.a", p); }
}
