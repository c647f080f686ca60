// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.ui.components.ButtonKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.ui.components;

public class ButtonKt {
    public static Object e(androidx.compose.ui.unit.Density p0, androidx.compose.runtime.MutableState p1, androidx.compose.ui.unit.IntSize p2) { return standin.FragmentCalls.note("ButtonKt.e", p0, p1, p2); }
}
