// Stand-in for the payments SDK's com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.paymentelement.embedded.form;

public class EmbeddedFormInteractorFactory {
    public static Object c(Object... p) { return standin.FragmentCalls.note("EmbeddedFormInteractorFactory.c", p); }
}
