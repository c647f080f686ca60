// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.institutionpicker.ComposableSingletons$InstitutionPickerScreenKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.institutionpicker;

/**
 * Each method only records the call through standin.FragmentCalls.note; no list item is composed.
 */
public class ComposableSingletons$InstitutionPickerScreenKt {
    public static Object a(androidx.compose.foundation.lazy.LazyItemScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$InstitutionPickerScreenKt.a", p0, p1, p2); }
    public static Object e(androidx.compose.foundation.lazy.LazyItemScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$InstitutionPickerScreenKt.e", p0, p1, p2); }
    public static Object d(androidx.compose.foundation.lazy.LazyItemScope p0, androidx.compose.runtime.Composer p1, int p2) { return standin.FragmentCalls.note("ComposableSingletons$InstitutionPickerScreenKt.d", p0, p1, p2); }
}
