// Stand-in for the payments SDK's com.stripe.hcaptcha.config.HCaptchaOrientation (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.hcaptcha.config;

public class HCaptchaOrientation {
    public static Object a(Object... p) { return standin.FragmentCalls.note("HCaptchaOrientation.a", p); }
}
