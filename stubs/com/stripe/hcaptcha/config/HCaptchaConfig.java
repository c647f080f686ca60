// Stand-in for the payments SDK's com.stripe.hcaptcha.config.HCaptchaConfig (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.hcaptcha.config;

public class HCaptchaConfig {
    public static Object a(Object... p) { return standin.FragmentCalls.note("HCaptchaConfig.a", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("HCaptchaConfig.b", p); }
    public static Object c(Object... p) { return standin.FragmentCalls.note("HCaptchaConfig.c", p); }
}
