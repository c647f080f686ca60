// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.common.IconSize): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.common;

public class IconSize {
}
