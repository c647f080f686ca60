// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.ui.components.MultipleEventsCutterKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.ui.components;

public class MultipleEventsCutterKt {
    public static Object b(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("MultipleEventsCutterKt.b", p0); }
    public static Object c(kotlin.jvm.functions.Function0 p0) { return standin.FragmentCalls.note("MultipleEventsCutterKt.c", p0); }
    public static Object d(androidx.compose.foundation.interaction.MutableInteractionSource p0, androidx.compose.foundation.Indication p1, boolean p2, java.lang.String p3, androidx.compose.ui.semantics.Role p4, kotlin.jvm.functions.Function0 p5, androidx.compose.ui.Modifier p6, androidx.compose.runtime.Composer p7, int p8) { return standin.FragmentCalls.note("MultipleEventsCutterKt.d", p0, p1, p2, p3, p4, p5, p6, p7, p8); }
}
