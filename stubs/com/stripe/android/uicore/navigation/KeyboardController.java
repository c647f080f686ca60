// Stand-in for the Stripe Android SDK (com.stripe.android.uicore.navigation.KeyboardController): only the members the bundled fragments call.
package com.stripe.android.uicore.navigation;

public class KeyboardController {
}
