// Stand-in for the Stripe Android SDK (com.stripe.android.view.AuthActivityStarterHost): only the members the bundled fragments call.
package com.stripe.android.view;

public class AuthActivityStarterHost {
}
