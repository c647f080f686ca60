// Stand-in for the payments SDK's com.stripe.android.ui.core.elements.DefaultCardNumberController (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.ui.core.elements;

public class DefaultCardNumberController {
    public static Object i(Object... p) { return standin.FragmentCalls.note("DefaultCardNumberController.i", p); }
}
