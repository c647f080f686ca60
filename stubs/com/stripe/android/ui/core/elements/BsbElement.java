// Stand-in for the payments SDK's com.stripe.android.ui.core.elements.BsbElement (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.ui.core.elements;

public class BsbElement {
    public static Object b(Object... p) { return standin.FragmentCalls.note("BsbElement.b", p); }
}
