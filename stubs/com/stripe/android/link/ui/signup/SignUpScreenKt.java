// Stand-in for the Stripe Android SDK (com.stripe.android.link.ui.signup.SignUpScreenKt): only the members the bundled fragments call.
package com.stripe.android.link.ui.signup;

/**
 * Every method renders nothing and never calls its Function callbacks or reads its controllers;
 * each hands its name and arguments to standin.FragmentCalls.note, unlike the SDK's Compose
 * functions, which draw UI.
 */
public class SignUpScreenKt {
    public static Object i(com.stripe.android.uicore.elements.TextFieldController p0, com.stripe.android.uicore.elements.PhoneNumberController p1, com.stripe.android.uicore.elements.TextFieldController p2, com.stripe.android.link.ui.signup.SignUpScreenState p3, kotlin.jvm.functions.Function0 p4, kotlin.jvm.functions.Function1 p5, int p6, androidx.compose.runtime.Composer p7, int p8) { return standin.FragmentCalls.note("SignUpScreenKt.i", p0, p1, p2, p3, p4, p5, p6, p7, p8); }
    public static Object A(boolean p0, com.stripe.android.link.ui.signup.SignUpScreenState p1, kotlin.jvm.functions.Function0 p2, androidx.compose.ui.platform.SoftwareKeyboardController p3, int p4, androidx.compose.runtime.Composer p5, int p6) { return standin.FragmentCalls.note("SignUpScreenKt.A", p0, p1, p2, p3, p4, p5, p6); }
    public static Object x(com.stripe.android.uicore.elements.PhoneNumberController p0, com.stripe.android.uicore.elements.TextFieldController p1, com.stripe.android.link.ui.signup.SignUpScreenState p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("SignUpScreenKt.x", p0, p1, p2, p3, p4, p5); }
    public static Object r(com.stripe.android.link.ui.signup.SignUpScreenState p0, kotlin.jvm.functions.Function1 p1, androidx.compose.animation.AnimatedVisibilityScope p2, androidx.compose.runtime.Composer p3, java.lang.Integer p4) { return standin.FragmentCalls.note("SignUpScreenKt.r", p0, p1, p2, p3, p4); }
    public static Object h(androidx.compose.foundation.layout.ColumnScope p0, int p1, androidx.compose.runtime.Composer p2, int p3) { return standin.FragmentCalls.note("SignUpScreenKt.h", p0, p1, p2, p3); }
    public static Object n(Object... p) { return standin.FragmentCalls.note("SignUpScreenKt.n", p); }
    public static Object w(Object... p) { return standin.FragmentCalls.note("SignUpScreenKt.w", p); }
}
