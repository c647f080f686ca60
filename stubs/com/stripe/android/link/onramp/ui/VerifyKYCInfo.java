// Stand-in for the Stripe Android SDK (com.stripe.android.link.onramp.ui.VerifyKYCInfo): only the members the bundled fragments call.
package com.stripe.android.link.onramp.ui;

public class VerifyKYCInfo {
}
