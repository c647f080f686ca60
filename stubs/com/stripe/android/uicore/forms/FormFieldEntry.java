// Stand-in for the Stripe Android SDK (com.stripe.android.uicore.forms.FormFieldEntry): only the members the bundled fragments call.
package com.stripe.android.uicore.forms;

public class FormFieldEntry {
}
