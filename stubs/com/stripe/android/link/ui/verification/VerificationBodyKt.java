// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.verification.VerificationBodyKt): only the members the bundled fragments call.
package com.stripe.android.link.ui.verification;

/**
 * Both methods render nothing, only calling standin.FragmentCalls.note, unlike the SDK's Compose
 * functions.
 */
public class VerificationBodyKt {
    public static Object b(com.stripe.android.link.ui.verification.VerificationViewState p0, androidx.compose.ui.focus.FocusManager p1, androidx.compose.ui.platform.SoftwareKeyboardController p2, androidx.compose.ui.focus.FocusRequester p3, kotlin.jvm.functions.Function0 p4, android.content.Context p5, kotlin.jvm.functions.Function0 p6, int p7, androidx.compose.runtime.Composer p8, int p9) { return standin.FragmentCalls.note("VerificationBodyKt.b", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
    public static Object i(Object... p) { return standin.FragmentCalls.note("VerificationBodyKt.i", p); }
}
