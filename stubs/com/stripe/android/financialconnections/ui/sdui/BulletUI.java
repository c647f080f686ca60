// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.ui.sdui.BulletUI): only the members the bundled fragments call.
package com.stripe.android.financialconnections.ui.sdui;

public class BulletUI {
}
