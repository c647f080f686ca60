// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.linkaccountpicker.ComposableSingletons$LinkAccountPickerScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.linkaccountpicker;

/**
 * Nothing is drawn; each method only records its name and arguments through
 * standin.FragmentCalls.note.
 */
public class ComposableSingletons$LinkAccountPickerScreenKt {
    public static Object a(java.lang.Integer p0, androidx.compose.foundation.lazy.LazyItemScope p1, androidx.compose.runtime.Composer p2, java.lang.Integer p3) { return standin.FragmentCalls.note("ComposableSingletons$LinkAccountPickerScreenKt.a", p0, p1, p2, p3); }
    public static Object b(androidx.compose.foundation.lazy.LazyItemScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$LinkAccountPickerScreenKt.b", p0, p1, p2); }
    public static Object c(androidx.compose.ui.graphics.Brush p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$LinkAccountPickerScreenKt.c", p0, p1, p2); }
}
