// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.ui.TextResource): only the members the bundled fragments call.
package com.stripe.android.financialconnections.ui;

public class TextResource {
    public static class Text {
    }
}
