// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.ui.components.TopAppBarKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.ui.components;

public class TopAppBarKt {
    public static Object m(kotlinx.coroutines.CoroutineScope p0, com.stripe.android.uicore.navigation.KeyboardController p1, androidx.activity.OnBackPressedDispatcher p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("TopAppBarKt.m", p0, p1, p2, p3, p4, p5); }
    public static Object p(kotlinx.coroutines.CoroutineScope p0, com.stripe.android.uicore.navigation.KeyboardController p1, kotlin.jvm.functions.Function0 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("TopAppBarKt.p", p0, p1, p2, p3, p4, p5); }
}
