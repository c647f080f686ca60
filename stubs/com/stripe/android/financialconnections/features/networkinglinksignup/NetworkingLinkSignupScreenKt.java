// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.networkinglinksignup;

/**
 * Nothing is composed: each method only passes its name and arguments to
 * standin.FragmentCalls.note and returns that result.
 */
public class NetworkingLinkSignupScreenKt {
    public static Object q(com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState p0, kotlin.jvm.functions.Function1 p1, kotlin.jvm.functions.Function1 p2, kotlin.jvm.functions.Function0 p3, kotlin.jvm.functions.Function0 p4, int p5, androidx.compose.runtime.Composer p6, int p7) { return standin.FragmentCalls.note("NetworkingLinkSignupScreenKt.q", p0, p1, p2, p3, p4, p5, p6, p7); }
    public static Object z(com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState.Payload p0, kotlin.jvm.functions.Function1 p1, com.stripe.android.financialconnections.presentation.Async p2, boolean p3, androidx.compose.ui.focus.FocusRequester p4, androidx.compose.ui.focus.FocusRequester p5, androidx.compose.foundation.layout.ColumnScope p6, androidx.compose.runtime.Composer p7, int p8) { return standin.FragmentCalls.note("NetworkingLinkSignupScreenKt.z", p0, p1, p2, p3, p4, p5, p6, p7, p8); }
    public static Object B(Object... p) { return standin.FragmentCalls.note("NetworkingLinkSignupScreenKt.B", p); }
}
