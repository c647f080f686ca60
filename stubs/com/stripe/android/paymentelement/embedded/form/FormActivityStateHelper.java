// Stand-in for the Stripe Android SDK (com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper): only the members the bundled fragments call.
package com.stripe.android.paymentelement.embedded.form;

public class FormActivityStateHelper {
    public static class State {
    }
}
