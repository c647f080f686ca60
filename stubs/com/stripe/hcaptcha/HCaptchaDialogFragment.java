// Stand-in for the payments SDK's com.stripe.hcaptcha.HCaptchaDialogFragment (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.hcaptcha;

public class HCaptchaDialogFragment {
    /** The dialog's touch handler; the stand-in consumes no touch. */
    public static boolean c(HCaptchaDialogFragment fragment, android.view.View view, android.view.MotionEvent event) {
        standin.FragmentCalls.note("HCaptchaDialogFragment.c", fragment, view, event);
        return false;
    }
}
