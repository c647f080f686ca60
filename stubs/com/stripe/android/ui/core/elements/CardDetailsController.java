// Stand-in for the payments SDK's com.stripe.android.ui.core.elements.CardDetailsController (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.ui.core.elements;

public class CardDetailsController {
    public static Object b(Object... p) { return standin.FragmentCalls.note("CardDetailsController.b", p); }
}
