// Stand-in for the Stripe Android SDK (com.stripe.android.uicore.utils.StateFlowsKt): only the members the bundled fragments call.
package com.stripe.android.uicore.utils;

public class StateFlowsKt {
    public static Object e(Object... p) { return standin.FragmentCalls.note("StateFlowsKt.e", p); }
}
