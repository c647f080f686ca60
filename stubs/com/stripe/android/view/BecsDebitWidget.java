// Stand-in for the payments SDK's com.stripe.android.view.BecsDebitWidget (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.view;

public class BecsDebitWidget {
    public static Object b(Object... p) { return standin.FragmentCalls.note("BecsDebitWidget.b", p); }
}
