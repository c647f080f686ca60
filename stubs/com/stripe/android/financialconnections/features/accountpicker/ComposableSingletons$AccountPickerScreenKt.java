// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.accountpicker.ComposableSingletons$AccountPickerScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.accountpicker;

public class ComposableSingletons$AccountPickerScreenKt {
    public static Object a(java.lang.Integer p0, androidx.compose.foundation.lazy.LazyItemScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("ComposableSingletons$AccountPickerScreenKt.a", p0, p1, p2, p3); }
    public static Object b(androidx.compose.ui.graphics.Brush p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$AccountPickerScreenKt.b", p0, p1, p2); }
}
